package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CancelAdapt (not served by any registry): a marker that an
 * activity opts out of the screen-density adaptation. The app does no such adaptation, so the
 * marker changes nothing.
 */
public interface CancelAdapt {
}
