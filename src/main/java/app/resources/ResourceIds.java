/*
 * Declares three named int resource id constants for other code to reference.
 */
package app.resources;

/** Resource ids. */
public final class ResourceIds {
    public static final int RESOURCE_ENTRY_4 = 0x7f0e0004;
    public static final int RESOURCE_ENTRY_259 = 0x7f0e0103;
    public static final int RESOURCE_ENTRY_271 = 0x7f0e010f;
}
