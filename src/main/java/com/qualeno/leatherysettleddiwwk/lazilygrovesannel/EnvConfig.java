package com.qualeno.leatherysettleddiwwk.lazilygrovesannel;

import com.qualeno.complicationssaying.OffsetRegistry;

import java.util.HashMap;

/**
 * The backend environment from the SPEType meta-data (production, pre, sandbox or ZiAn), by which
 * RequestClient picks its gateway.
 */
public class EnvConfig {

    public static final String DEFAULT_ENV_TYPE = "SPETypeProduction";
    /**
     * Process-wide. It stays production until setEnvType is called.
     */
    public static String envType = DEFAULT_ENV_TYPE;
    private String seedOne = "fuqyewmbxngdjs";
    private String seedTwo = "wxqjgkpfhzsn";
    private String seedThree = "opmvjsbcgedyhl";

    public static String getEnvType() {
        return envType;
    }

    public static void setEnvType(String type) {
        envType = type;

        OffsetRegistry.getInstance().computeScale(new HashMap(), Integer.valueOf(1444787), 4182467.0d);
    }
}
