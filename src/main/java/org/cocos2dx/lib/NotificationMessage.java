/*
 * Data for one queued notification; _time holds its due time in epoch milliseconds.
 */
package org.cocos2dx.lib;

class NotificationMessage {
	public int _id;
	public long _time;
	public boolean _cancelPre;
	public String _title;
	public String _subject;
	public String _body;
}
