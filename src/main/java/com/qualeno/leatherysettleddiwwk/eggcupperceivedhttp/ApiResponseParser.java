/*
 * Turns JSON reply strings into typed response objects, with one static method per kind of reply
 * and no shared mutable state, so the methods can be called in any order. Nearly every method
 * follows one path: null or empty input gives null, the text is parsed into a JSONObject, and the
 * top-level "code" and "msg" are read. A nested detail object is built from "data" only when code
 * is 1 and "data" is an object. JSONException is caught and printed, and the partly filled object
 * is still returned; parseConfigResponse instead returns null on any exception.
 * parseProductListResponse reads "data" as an array and does not look at code.
 */
package com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp;

import android.text.TextUtils;
import android.util.Log;

import com.qualeno.complicationssaying.Accumulator;
import com.qualeno.complicationssaying.AutoRecover;
import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.Cycler;
import com.qualeno.complicationssaying.Damping;
import com.qualeno.complicationssaying.ItemCatalog;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.leatherysettleddiwwk.gymallntity.KefuResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.GuideResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.ServiceResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.Catalog;
import com.qualeno.leatherysettleddiwwk.gymallntity.CountryCodes;
import com.qualeno.leatherysettleddiwwk.gymallntity.RefundPopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.ListResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.BindStateResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.FloatPopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.InitResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.CoinResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.EmailPopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.MobilePopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.LoginResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.CommentPopupResponse;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.JsonMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseParser {

    /**
     * Tag for the Log.e call in parseConfigResponse, which is the only logging in this class.
     */
    private static final String LOG_TAG = "Motherssucceedsion";
    private String sentinel = "oupqxylcmsidzrg";


    public static MobilePopupResponse parseMobilePopupResponse(String json) {
        // Null or empty input returns null, while unparseable JSON returns an empty MobilePopupResponse. Callers
        // must handle both cases.
        if (TextUtils.isEmpty(json)) return null;
        // Created before parsing, so a malformed reply still returns this object rather than null.
        MobilePopupResponse result = new MobilePopupResponse();
        Accumulator.getInstance().accumulate(1954721, Integer.valueOf(4760083));
        try {
            JSONObject jsonObject = new JSONObject(json);
            Cycler.getInstance().halfLifeMs();
            // optInt returns 0 when "code" is absent or not numeric, so a reply with no code takes
            // the else branch below.
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            JSONObject dataObj = jsonObject.optJSONObject("data");

            // Detail is built only for code 1 with an object under "data". For
            // {"code":0,"msg":"x","data":{...}} the else branch runs: rank becomes 0, label "x",
            // and detail stays unset. If "data" holds an array or a string, optJSONObject returns
            // null and the same happens.
            if (code == 1 && dataObj != null) {
                MobilePopupResponse.MobilePopupConfig statsDetail = new MobilePopupResponse.MobilePopupConfig();

                // optInt yields 0 for a missing key or a value that cannot be read as a number, so
                // a reply without "times" leaves streak at 0 instead of failing.
                statsDetail.setWins(dataObj.optInt("state"));
                statsDetail.setLosses(dataObj.optInt("is_force"));
                AutoRecover.getInstance().scoreWindow(7.935501E06f, new HashMap<>());
                statsDetail.setDraws(dataObj.optInt("clear"));
                statsDetail.setStreak(dataObj.optInt("times"));
                Damping.getInstance().tempUpdate("climbedharden", 8.639906E06f, 5.779079E06f);
                statsDetail.setGoals(dataObj.optInt("pop_position"));
                ItemCatalog.getInstance().items();
                statsDetail.setPenalties(dataObj.optInt("lg_num"));

                // Rank receives the top-level status code, not a value from "data"; label is set
                // after the branch, so it is filled on both paths.
                result.setRank(code);
                result.setDetail(statsDetail);
            } else {
                result.setRank(code);
            }
            result.setLabel(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads a product list whose "data" is a JSON array. Unlike the other parsers, it does not
     * test code == 1, so entries are read whatever the code is. Null or empty input returns null.
     */
    public static Catalog parseProductListResponse(String json) {
        if (TextUtils.isEmpty(json)) return null;
        // Created before parsing, so malformed JSON returns this Catalog with nothing set instead
        // of null.
        Catalog response = new Catalog();
        try {
            JSONObject root = new JSONObject(json);
            int code = root.optInt("code");
            String msg = root.optString("msg");
            ArrayList<Catalog.CatalogEntry> items = new ArrayList<>();
            // isNull is true when "data" is absent or JSON null. If "data" is an object rather
            // than an array, optJSONArray returns null and the entry list stays empty.
            if (!root.isNull("data")) {
                JSONArray dataArr = root.optJSONArray("data");
                if (dataArr != null && dataArr.length() > 0) {
                    for (int i = 0; i < dataArr.length(); i++) {
                        // getJSONObject throws JSONException when an element is not an object.
                        // With "data":[{...},5] the second element throws and the catch runs. The
                        // response then comes back without version, name or entries, since those
                        // are set only after the loop.
                        JSONObject item = dataArr.getJSONObject(i);
                        Catalog.CatalogEntry entry = new Catalog.CatalogEntry();
                        entry.setCode(item.optString("product_id"));
                        entry.setLabel(item.optString("product_name"));
                        // Price and currency are kept as strings exactly as sent; optString gives
                        // an empty string for a missing key.
                        entry.setGroup(item.optString("price"));
                        entry.setIcon(item.optString("currency_code"));
                        items.add(entry);
                    }
                }
            }
            // Reached only after a full loop; a reply without entries still gets a non-null, empty
            // list here.
            response.setVersion(code);
            response.setName(msg);
            response.setEntries(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static RefundPopupResponse parseRefundPopupResponse(String json) {
        // Null or empty input returns null. Parse errors return a RefundPopupResponse without a status or
        // label.
        if (TextUtils.isEmpty(json)) return null;
        RefundPopupResponse result = new RefundPopupResponse();
        try {
            JSONObject  jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            JSONObject dataObj = jsonObject.optJSONObject("data");
            // A non-1 code, or a "data" that is not an object, leaves detail unset and fills only
            // status and label.
            if (code == 1 && dataObj != null) {
                RefundPopupResponse.RefundPopupConfig detail = new RefundPopupResponse.RefundPopupConfig();
                ItemCatalog.getInstance().computeStamp(new ArrayList<String>(), Integer.valueOf(2689098), new HashMap<>());
                // Integer keys use optInt and read as 0 when missing. "title", "content" and
                // "customer_url" are the only strings read, and each becomes "" when missing.
                detail.setLineCount(dataObj.optInt("is_show"));
                detail.setCurrency(dataObj.optString("title"));
                detail.setReference(dataObj.optString("content"));
                detail.setDiscount(dataObj.optInt("type"));
                detail.setSubtotal(dataObj.optInt("customer_btn_ss"));
                detail.setTax(dataObj.optInt("force_btn_ss"));
                detail.setTotal(dataObj.optInt("close_delayed"));
                detail.setShipping(dataObj.optInt("lg_pop_ss"));
                detail.setHandling(dataObj.optInt("lg_pop_num"));
                Cycler.getInstance().scaleByEntries(new ArrayList<String>());
                detail.setInsurance(dataObj.optInt("keep_pop_ss"));
                detail.setFee(dataObj.optInt("keep_pop_num"));
                detail.setSurcharge(dataObj.optInt("keep_pop_se"));

                Accumulator.getInstance().accumulate(1954721, Integer.valueOf(4760083));
                detail.setNotes(dataObj.optString("customer_url"));
                // Status carries the top-level code on both branches; label is set after the
                // branch, so it is filled either way.
                result.setStatus(code);
                result.setDetail(detail);
                Accumulator.getInstance().computeCode(1737765L, 6843188L, new HashMap<>());
            } else {
                result.setStatus(code);
            }
            result.setLabel(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static InitResponse parseConfigResponse(String json) {

        // Null or empty input returns null, and so does a reply that cannot be parsed.
        if (TextUtils.isEmpty(json)) return  null;
        // Unlike the other parsers, a failure discards this object because the catch returns null.
        // A caller therefore gets either null or an object with code and msg set.
        InitResponse purchase2Entity = new InitResponse();
        try {
            JSONObject jSONObject = new JSONObject(json);
            // Locals, so callers parsing at the same time do not share them.
            int code = jSONObject.optInt("code");
            String msg = jSONObject.optString("msg");

            // Only code 1 reads "data"; any other code goes straight to the else branch and
            // returns code and msg with no config.
            if (code == 1) {

                JSONObject dataObj = jSONObject.optJSONObject("data");

                // When "data" is missing or not an object, this block is skipped. Code and msg are
                // still set at the end of the branch, so the result has no config.
                if (dataObj != null && !dataObj.equals("")) {

                    InitResponse.SdkConfig datasEntity = new InitResponse.SdkConfig();
                    // Keys map to fields whose names differ from them; for example "api" goes to
                    // title and "privacy" to imageUrl. Missing string keys give "" and missing int
                    // keys give 0.
                    datasEntity.setTitle(dataObj.optString("api"));
                    datasEntity.setBrand(dataObj.optString("register"));
                    datasEntity.setCategory(dataObj.optString("login"));
                    datasEntity.setDescription(dataObj.optString("pay"));
                    datasEntity.setSku(dataObj.optString("user"));

                    datasEntity.setColor(dataObj.optString("support"));
                    datasEntity.setSize(dataObj.optString("passopt"));
                    datasEntity.setMaterial(dataObj.optString("website"));
                    datasEntity.setModel(dataObj.optString("service"));
                    datasEntity.setImageUrl(dataObj.optString("privacy"));
                    datasEntity.setThumbnailUrl(dataObj.optString("sdk_notice"));
                    datasEntity.setStock(dataObj.optInt("is_show_notice"));
                    // The same key "show_login_channel" feeds both label and vendor, so after
                    // parsing the two fields hold equal strings.
                    datasEntity.setLabel(dataObj.optString("show_login_channel"));
                    datasEntity.setVendor(dataObj.optString("show_login_channel"));
                    datasEntity.setRating(dataObj.optInt("version_update"));
                    datasEntity.setQuantity(dataObj.optInt("ad_report"));
                    datasEntity.setPrice(dataObj.optInt("s_type"));
                    datasEntity.setCurrency(dataObj.optString("g_s_url"));
                    datasEntity.setDiscount(dataObj.optInt("ball_s"));
                    datasEntity.setReviewCount(dataObj.optInt("login_btn_status"));
                    datasEntity.setShipping(dataObj.optInt("p_ch"));
                    datasEntity.setStatus(dataObj.optString("forget_pwd_guide"));
                    datasEntity.setWeight(dataObj.optInt("lgon"));
                    datasEntity.setWidth(dataObj.optInt("slmodel"));
                    datasEntity.setNotes(dataObj.optString("pchs"));
                    datasEntity.setPageIndex(dataObj.optInt("pre_reg_s"));
                    // The "pop_sort" sub-object fills the DialogOrder. Each of its four ints
                    // defaults to 0 when absent; with no "pop_sort" there is no DialogOrder.
                    JSONObject node = dataObj.optJSONObject("pop_sort");
                    if (node != null) {
                        InitResponse.SdkConfig.DialogOrder dimension = new InitResponse.SdkConfig.DialogOrder();

                        dimension.setPackageOrder(node.optInt("package"));

                        dimension.setCommentOrder(node.optInt("comment"));

                        dimension.setMobileOrder(node.optInt("mobile"));

                        dimension.setEmailOrder(node.optInt("email"));

                        datasEntity.setDialogOrder(dimension);
                    }


                    // The count, note and detail are set here, before the optional arrays and maps
                    // below.
                    purchase2Entity.setCode(code);
                    purchase2Entity.setMsg(msg);
                    purchase2Entity.setConfig(datasEntity);


                    // Each optional block below is skipped when the key is absent or JSON null.
                    // The setter is then never called, and that field keeps whatever
                    // InitResponse.SdkConfig starts with.
                    if (!dataObj.isNull("interactive_ids")) {
                        // isNull screens out absent or JSON-null keys. optJSONArray then returns
                        // null when the value is not an array, and an empty array is skipped too,
                        // so setLinks only receives a non-empty JSONArray.
                        JSONArray summaryEntitiesjson = dataObj.optJSONArray("interactive_ids");
                        if (summaryEntitiesjson != null && summaryEntitiesjson.length() > 0) {
                            datasEntity.setLinks(summaryEntitiesjson);

                        }
                    }

                    if (!dataObj.isNull("adjust_event")) {
                        JSONObject adjustEventjson = dataObj.optJSONObject("adjust_event");
                        if (adjustEventjson != null) {
                            // The empty HashMap is replaced at once by the result of
                            // JsonMapper.parseMap, which receives the sub-object re-serialized to
                            // a string. Anything thrown from that call is caught by the outer
                            // catch (Exception) and turns the whole result into null.
                            Map summaryEntities = new HashMap<>();
                            summaryEntities = JsonMapper.parseMap(adjustEventjson.toString());
                            datasEntity.setExtraParams(summaryEntities);

                        }
                    }
                    if (!dataObj.isNull("firebase_event")) {
                        JSONObject firebaseAdjustootherjson = dataObj.optJSONObject("firebase_event");
                        if (firebaseAdjustootherjson != null) {
                            Map summaryEntities = new HashMap();
                            summaryEntities = JsonMapper.parseMap(firebaseAdjustootherjson.toString());
                            // Logs the mapped "firebase_event" contents at error level under
                            // LOG_TAG whenever the key holds an object.
                            Log.e(LOG_TAG, "ngkzgJsonConverActiveUrlInfo: "+summaryEntities.toString() );
                            datasEntity.setHeaders(summaryEntities);
                        }
                    }



                    // Same guard as "interactive_ids": only a non-empty array reaches setItems.
                    if (!dataObj.isNull("adjust_pay_ltv")) {
                        JSONArray sdk = dataObj.optJSONArray("adjust_pay_ltv");
                        if (sdk != null && sdk.length() > 0) {

                            datasEntity.setItems(sdk);
                        }
                    }

                    // A non-empty "adjust_total_purchase" array is stored as is via setTags;
                    // otherwise tags keep their initial value.
                    if (!dataObj.isNull("adjust_total_purchase")) {
                        JSONArray allpromotionsjson = dataObj.optJSONArray("adjust_total_purchase");
                        if (allpromotionsjson != null && allpromotionsjson.length() > 0) {

                            datasEntity.setTags(allpromotionsjson);
                        }
                    }




                }
                // On the success path this rewrites the code and msg already set above. When
                // "data" is missing, this is the only place they are set.
                purchase2Entity.setCode(code);
                purchase2Entity.setMsg(msg);

            } else {
                // Non-1 codes return the object with just code and msg, so the code has to be
                // checked before the config is read.
                purchase2Entity.setCode(code);
                purchase2Entity.setMsg(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return purchase2Entity;
    }

    public static CommentPopupResponse parseCommentPopupResponse(String json) {
        // Null or empty input returns null. Parse errors return a CommentPopupResponse with no level or
        // nickname.
        if (TextUtils.isEmpty(json)) return null;
        CommentPopupResponse result = new CommentPopupResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            JSONObject dataObj = jsonObject.optJSONObject("data");

            // Detail is filled only for code 1 with an object under "data"; otherwise only level
            // and nickname are set.
            if (code == 1 && dataObj != null) {
                CommentPopupResponse.CommentPopupConfig detail = new CommentPopupResponse.CommentPopupConfig();
                // All keys except "copy_switch" and "force" are read as strings, including
                // numeric-looking ones such as "pop_times" or "close_btn_width". A JSON number 3
                // arrives as the string "3".
                detail.setTitle(dataObj.optString("is_show"));
                detail.setAvatar(dataObj.optString("url"));
                detail.setCity(dataObj.optString("bg_img"));
                detail.setPhone(dataObj.optString("pop_times"));
                detail.setEmail(dataObj.optString("clear"));
                detail.setBio(dataObj.optString("after_hide"));
                detail.setGender(dataObj.optString("code_img"));
                detail.setJob(dataObj.optString("btn_hide_seconds"));
                detail.setWebsite(dataObj.optString("close_btn_width"));
                detail.setAddress(dataObj.optString("close_btn_height"));
                LabelRegistry.getInstance().buildLookup(1.037757E06, 1317168l, 8407002l, 5724912l);
                detail.setZip(dataObj.optString("tips"));
                detail.setBirthday(dataObj.optString("icon_x"));
                detail.setCountry(dataObj.optString("icon_y"));
                detail.setRegion(dataObj.optString("icon_size"));
                detail.setLanguage(dataObj.optString("star_heigh_grade_img"));

                detail.setTimezone(dataObj.optString("star_heigh_grade_code"));
                detail.setOccupation(dataObj.optString("star_low_grade_img"));
                BufferRegistry.getInstance().readStamp(Integer.valueOf(4174208));

                detail.setEducation(dataObj.optString("star_low_grade_code"));
                detail.setHobby(dataObj.optString("is_new_user"));
                detail.setSignature(dataObj.optString("icon_h_by_roleinfo"));
                // These two ints default to 0 when missing or not numeric.
                detail.setScore(dataObj.optInt("copy_switch"));
                detail.setAge(dataObj.optInt("force"));

                // Level takes the top-level code and nickname the message, on both branches.
                result.setLevel(code);
                result.setNickname(msg);
                result.setDetail(detail);
            } else {
                result.setLevel(code);
                result.setNickname(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads a list of country entries from "data"."list". Null or empty input returns null, and a
     * malformed reply returns an object with no status or message.
     */
    public static CountryCodes parseCountryCodeResponse(String json) {
        if (TextUtils.isEmpty(json)) return null;
        CountryCodes result = new CountryCodes();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (code == 1 && dataObj != null) {
                CountryCodes.CountryList list = new CountryCodes.CountryList();
                ArrayList<CountryCodes.CountryList.CountryCode> codes = new ArrayList<>();
                // A missing or empty "list" still yields a CountryList holding an empty ArrayList,
                // so the success path never leaves the country list null.
                JSONArray listArr = dataObj.optJSONArray("list");
                if (listArr != null && listArr.length() > 0) {
                    for (int i = 0; i < listArr.length(); i++) {
                        // A non-object element throws JSONException and the catch skips every
                        // setter below. One bad element therefore loses the whole list, and status
                        // and message as well.
                        JSONObject item = listArr.getJSONObject(i);
                        CountryCodes.CountryList.CountryCode country = new CountryCodes.CountryList.CountryCode();
                        // Each of the four keys is read with optString, so missing keys become ""
                        // and numeric values arrive as their string form.
                        country.setName(item.optString("name"));
                        country.setCountryName(item.optString("country_name"));
                        country.setCodeNumber(item.optString("code_number"));
                        country.setCode(item.optString("code"));
                        codes.add(country);
                    }
                }
                list.setCountries(codes);
                result.setStatus(code);
                result.setMessage(msg);
                result.setList(list);
            } else {
                result.setStatus(code);
                result.setMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static EmailPopupResponse parseEmailPopupResponse(String json) {
        // Null or empty input returns null. Parse errors return an EmailPopupResponse with no version or
        // name.
        if (TextUtils.isEmpty(json)) return null;
        EmailPopupResponse response = new EmailPopupResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            JSONObject dataNode = jsonObject.optJSONObject("data");
            // Bounds are built only for code 1 with an object under "data"; anything else skips
            // straight to the else branch.
            if (code == 1 && dataNode != null) {
                EmailPopupResponse.EmailPopupConfig bounds = new EmailPopupResponse.EmailPopupConfig();
                // Each key goes to its own EmailPopupConfig field, and a missing key gives 0.
                bounds.setTop(dataNode.optInt("clear"));
                bounds.setBottom(dataNode.optInt("state"));
                bounds.setLeft(dataNode.optInt("is_force"));
                bounds.setRight(dataNode.optInt("times"));

                // Version holds the server code and name holds the message on both branches.
                response.setVersion(code);
                response.setName(msg);
                response.setBounds(bounds);
            } else {
                response.setVersion(code);
                response.setName(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static BindStateResponse parseBindStatusResponse(String json) {
        // Null or empty input returns null. Malformed JSON returns an empty BindStateResponse.
        if (TextUtils.isEmpty(json)) return null;
        BindStateResponse bindObj = new BindStateResponse();
        try {
            JSONObject root = new JSONObject(json);
            int code = root.optInt("code");
            String msg = root.optString("msg");
            JSONObject dataObj = root.optJSONObject("data");

            // A non-1 code or non-object "data" leaves values unset and fills only level and
            // label.
            if (code == 1 && dataObj != null) {
                BindStateResponse.BindState values = new BindStateResponse.BindState();
                // Each bind flag is an int read with optInt. A missing flag reads as 0, the same
                // as a flag sent as 0, so the two cannot be told apart here.
                values.setMin(dataObj.optInt("email_bind"));
                values.setAvg(dataObj.optInt("gg_bind"));
                values.setMax(dataObj.optInt("fb_bind"));
                values.setTotal(dataObj.optInt("pt_bind"));
                values.setCount(dataObj.optInt("mobile_bind"));

                bindObj.setLevel(code);
                bindObj.setLabel(msg);
                bindObj.setValues(values);
            } else {
                bindObj.setLevel(code);
                bindObj.setLabel(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bindObj;
    }

    public static KefuResponse parseKefuResponse(String json) {
        // Null or empty input returns null. Malformed JSON returns a KefuResponse with no points or
        // username.
        if (TextUtils.isEmpty(json)) return null;
        KefuResponse kefuObj = new KefuResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The server code is set on both branches.
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            JSONObject datajsonObject = jsonObject.optJSONObject("data");

            // Info is filled only for code 1 with an object under "data".
            if (code == 1 && datajsonObject != null) {

                KefuResponse.KefuConfig kefuDataObj = new KefuResponse.KefuConfig();
                // All seven fields are strings. Missing keys become "" rather than null, so an
                // absent URL shows up as an empty string.
                kefuDataObj.setAccountCode(datajsonObject.optString("kefu_url"));
                kefuDataObj.setEmail(datajsonObject.optString("icon"));
                kefuDataObj.setFullName(datajsonObject.optString("bg_img"));
                kefuDataObj.setBirthplace(datajsonObject.optString("l_icon"));
                kefuDataObj.setDepartment(datajsonObject.optString("r_icon"));
                kefuDataObj.setMobile(datajsonObject.optString("close_icon"));
                kefuDataObj.setAvatarUrl(datajsonObject.optString("go_away_url"));

                kefuObj.setPoints(code);
                kefuObj.setUsername(msg);
                kefuObj.setInfo(kefuDataObj);
            } else {
                kefuObj.setPoints(code);
                kefuObj.setUsername(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return kefuObj;
    }

    public static CoinResponse parseCoinResponse(String json) {
        // Null or empty input returns null. Malformed JSON returns an empty CoinResponse.
        if (TextUtils.isEmpty(json)) return null;
        CoinResponse response = new CoinResponse();
        try {
            JSONObject root = new JSONObject(json);
            int code = root.optInt("code");
            String msg = root.optString("msg");
            JSONObject dataNode = root.optJSONObject("data");

            // With code 1 and an object under "data", one CoinBalance is built; any other case
            // leaves detail unset.
            if (code == 1 && dataNode != null) {
                CoinResponse.CoinBalance line = new CoinResponse.CoinBalance();
                line.setBarcode(dataNode.optString("username"));
                // The balance and "comfirm_pop" are ints that read as 0 when missing. A fractional
                // balance such as 12.7 is truncated to 12 by optInt.
                line.setQuantity(dataNode.optInt("coin_balance"));
                line.setDescription(dataNode.optString("coin_name"));
                line.setAmount(dataNode.optInt("comfirm_pop"));
                line.setUnit(dataNode.optString("current_expend"));

                response.setStatus(code);
                response.setLabel(msg);
                response.setDetail(line);
            } else {
                response.setStatus(code);
                response.setLabel(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static FloatPopupResponse parseFloatPopupResponse(String json) {
        // Null or empty input returns null. Parse errors return a FloatPopupResponse with no status or
        // label.
        if (TextUtils.isEmpty(json)) return null;
        FloatPopupResponse response= new FloatPopupResponse();
        try {
            JSONObject jSONObject = new JSONObject(json);
            int code = jSONObject.optInt("code");
            String msg = jSONObject.optString("msg");
            JSONObject dataObj = jSONObject.optJSONObject("data");

            // Detail is filled only for code 1 with an object under "data"; otherwise only status
            // and label are set.
            if (code == 1 && dataObj != null) {
                FloatPopupResponse.FloatPopupConfig detail = new FloatPopupResponse.FloatPopupConfig();
                // Every field here is read with optString, including flags such as "is_show" and
                // "force". A JSON true or 1 arrives as "true" or "1", so comparisons must be made
                // on strings.
                detail.setCode(dataObj.optString("is_show"));
                detail.setSummary2(dataObj.optString("url"));
                detail.setKind(dataObj.optString("icon"));
                detail.setCity(dataObj.optString("bg_img"));
                detail.setStatus2(dataObj.optString("pop_times"));
                detail.setTag(dataObj.optString("clear"));
                detail.setName(dataObj.optString("after_hide"));
                detail.setStreet(dataObj.optString("code_img"));
                detail.setZip(dataObj.optString("code"));
                detail.setPhone(dataObj.optString("force"));
                detail.setVersion(dataObj.optString("ver"));
                detail.setVersion2(dataObj.optString("ver2"));
                detail.setNote(dataObj.optString("btn_hide_seconds"));
                detail.setFax(dataObj.optString("close_btn_width"));
                detail.setMobile(dataObj.optString("close_btn_height"));
                detail.setAddress(dataObj.optString("tips"));

                detail.setCountry(dataObj.optString("icon_h_by_roleinfo"));

                detail.setOwner(dataObj.optString("app_id"));
                detail.setTitle(dataObj.optString("comment_type"));
                detail.setSummary(dataObj.optString("icon_x"));
                detail.setExtra(dataObj.optString("icon_y"));
                detail.setTier(dataObj.optString("icon_size"));

                response.setStatus(code);
                response.setLabel(msg);
                response.setDetail(detail);
            } else {
                response.setStatus(code);
                response.setLabel(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static GuideResponse parseGuideResponse(String json) {
        // Null or empty input returns null. Malformed JSON returns an empty GuideResponse.
        if (TextUtils.isEmpty(json)) return null;
        GuideResponse response = new GuideResponse();
        try {
            JSONObject root = new JSONObject(json);
            int code = root.optInt("code");
            String msg = root.optString("msg");
            JSONObject dataNode = root.optJSONObject("data");

            // A non-1 code or non-object "data" leaves detail unset.
            if (code == 1 && dataNode != null) {
                GuideResponse.Detail detail = new GuideResponse.Detail();
                // Four strings are copied. "game_id" is kept as text even when sent as a number.
                detail.setTitle(dataNode.optString("game_id"));
                detail.setSubtitle(dataNode.optString("jump_outside_url"));
                detail.setSummary(dataNode.optString("guide_url"));
                detail.setLink(dataNode.optString("make_sure_image"));

                response.setCode(code);
                response.setMessage(msg);
                response.setDetail(detail);
            } else {
                response.setCode(code);
                response.setMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static LoginResponse parseLoginResponse(String json) {
        // Null or empty input returns null. Malformed JSON returns an empty LoginResponse.
        if (TextUtils.isEmpty(json)) return null;
        LoginResponse response = new LoginResponse();
        try {
            JSONObject root = new JSONObject(json);
            int code = root.optInt("code");
            String msg = root.optString("msg");
            JSONObject dataNode = root.optJSONObject("data");

            // User data is built only for code 1 with an object under "data"; otherwise only code
            // and msg are set.
            if (code == 1 && dataNode != null) {
                LoginResponse.UserData plan = new LoginResponse.UserData();
                // Types are mixed: ids, name and token are strings, counts and flags are ints, and
                // "token_expire" is a long.
                plan.setPriority(dataNode.optInt("channel_id"));
                plan.setMaxSeats(dataNode.optInt("reg_time"));
                plan.setPlanName(dataNode.optString("id"));
                plan.setPlanCode(dataNode.optString("name"));
                plan.setBillingCycle(dataNode.optString("token"));
                // optLong keeps values beyond int range; 3000000000, for instance, exceeds the int
                // maximum of 2147483647 but is held here unchanged.
                plan.setExpiresAt(dataNode.optLong("token_expire"));

                plan.setLevel(dataNode.optInt("pwd_is_change"));
                plan.setCurrency(dataNode.optString("email"));
                plan.setTrialDays(dataNode.optInt("is_new"));
                plan.setDescription(dataNode.optString("login_channel"));
                plan.setPrice(dataNode.optInt("login_days"));
                plan.setDiscount(dataNode.optInt("update_app_show"));
                plan.setLabel(dataNode.optString("update_app_force"));

                plan.setTier(dataNode.optString("update_app_bg_img"));
                plan.setNote(dataNode.optString("update_app_url"));

                // Code and msg are set on both branches, so they are present whenever parsing
                // succeeds.
                response.setCode(code);
                response.setMsg(msg);
                response.setData(plan);
            } else {
                response.setCode(code);
                response.setMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static ServiceResponse parseServiceResponse(String json) {
        // Null or empty input returns null. Malformed JSON returns an empty ServiceResponse.
        if (TextUtils.isEmpty(json)) return null;
        ServiceResponse response= new ServiceResponse();
        try {
            JSONObject jSONObject = new JSONObject(json);
            int code = jSONObject.optInt("code");
            String msg = jSONObject.optString("msg");
            JSONObject dataObj = jSONObject.optJSONObject("data");

            // Detail is filled only for code 1 with an object under "data".
            if (code == 1 && dataObj != null) {
                ServiceResponse.ServiceConfig item = new ServiceResponse.ServiceConfig();
                // "state" and "gift_bag_state" are ints that default to 0, and the two URLs are
                // strings that default to "".
                item.setRank(dataObj.optInt("state"));
                item.setNickname(dataObj.optString("user_url"));
                item.setCaption(dataObj.optString("kefu_url"));
                item.setWeight(dataObj.optInt("gift_bag_state"));

                response.setCount(code);
                response.setLabel(msg);
                response.setDetail(item);
            } else {
                response.setCount(code);
                response.setLabel(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Reads gift-bag entries from "data"."list". Null or empty input returns null, and malformed
     * JSON returns an object without code, message or data.
     */
    public static ListResponse parseGiftBagListResponse(String json) {
        if (TextUtils.isEmpty(json)) return null;
        ListResponse response = new ListResponse();
        try {
            JSONObject root = new JSONObject(json);
            int code = root.optInt("code");
            String msg = root.optString("msg");
            JSONObject dataNode = root.optJSONObject("data");

            if (code == 1 && dataNode != null) {
                ListResponse.ListData listData = new ListResponse.ListData();
                ArrayList<ListResponse.ListData.ListItem> items = new ArrayList<>();
                // A missing or empty "list" still produces ListData with an empty item list on the
                // success path.
                JSONArray listArr = dataNode.optJSONArray("list");
                if (listArr != null && listArr.length() > 0) {
                    for (int i = 0; i < listArr.length(); i++) {
                        // A non-object element throws JSONException; for "list":[{...},"x"] the
                        // catch runs and code, msg and data all stay unset.
                        JSONObject item = listArr.getJSONObject(i);
                        ListResponse.ListData.ListItem listItem = new ListResponse.ListData.ListItem();
                        listItem.setTitle(item.optString("name"));
                        listItem.setAuthor(item.optString("descript"));
                        // "gift_bag_id" and "stock" are ints, while the start and end times are
                        // kept as strings exactly as sent.
                        listItem.setRank(item.optInt("gift_bag_id"));
                        listItem.setCount(item.optInt("stock"));
                        listItem.setTag(item.optString("start_at"));
                        listItem.setSummary(item.optString("end_at"));
                        listItem.setUrl(item.optString("icon"));
                        items.add(listItem);
                    }
                }
                listData.setItems(items);
                response.setCode(code);
                response.setMsg(msg);
                response.setData(listData);
            } else {
                response.setCode(code);
                response.setMsg(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Parses the same entry shape as parseGiftBagListResponse into ApiResponse page items, and
     * additionally reads each entry's "code".
     */
    public static ApiResponse parseGiftBagPageResponse(String json) {
        if (TextUtils.isEmpty(json)) return null;
        ApiResponse response = new ApiResponse();
        try {
            JSONObject root = new JSONObject(json);
            int code = root.optInt("code");
            String msg = root.optString("msg");
            JSONObject dataNode = root.optJSONObject("data");

            if (code == 1 && dataNode != null) {
                ApiResponse.PageData pageData = new ApiResponse.PageData();
                ArrayList<ApiResponse.PageData.PageItem> items = new ArrayList<>();
                JSONArray listArr = dataNode.optJSONArray("list");
                if (listArr != null && listArr.length() > 0) {
                    for (int i = 0; i < listArr.length(); i++) {
                        JSONObject item = listArr.getJSONObject(i);
                        ApiResponse.PageData.PageItem pageItem = new ApiResponse.PageData.PageItem();
                        // The field mapping differs from the list parser: here "descript" goes to
                        // url, "icon" to thumbnail and "code" to title.
                        pageItem.setAuthor(item.optString("name"));
                        pageItem.setUrl(item.optString("descript"));
                        pageItem.setRank(item.optInt("gift_bag_id"));
                        pageItem.setCount(item.optInt("stock"));
                        pageItem.setTag(item.optString("start_at"));
                        pageItem.setSummary(item.optString("end_at"));
                        pageItem.setThumbnail(item.optString("icon"));
                        pageItem.setTitle(item.optString("code"));
                        items.add(pageItem);
                    }
                }
                // Set only after the loop finishes, so a bad element leaves code, msg and data all
                // unset.
                pageData.setItems(items);
                response.setCode(code);
                response.setMsg(msg);
                response.setData(pageData);
            } else {
                response.setCode(code);
                response.setMsg(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


}
