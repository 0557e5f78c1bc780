package adsapi;

/**
 * The options a ManagerCallback is made with: an empty holder, as no caller reads an option.
 */
public final class AdManagerParams {
}
