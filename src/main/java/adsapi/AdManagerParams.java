package adsapi;

/**
 * Options a ManagerCallback is made with; it carries none yet.
 */
public final class AdManagerParams {
}
