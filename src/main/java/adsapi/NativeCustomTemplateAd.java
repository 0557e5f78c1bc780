/*
 * Binder interface for a native custom template ad, exposing click recording, template id and
 * media content.
 */
package adsapi;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface NativeCustomTemplateAd extends IInterface {

    boolean recordClick(IObjectWrapper api);

    String getTemplateId();

    IObjectWrapper getMediaContent();

}
