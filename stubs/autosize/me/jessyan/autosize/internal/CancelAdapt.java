/*
 * Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal), written for this project from
 * its callers: a marker; Activities implementing it are not adapted automatically by AutoSizeConfig.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
