/*
 * Robolectric tests of the ad client's binder layer: parcelable types are written to a Parcel and
 * read back through their CREATOR, stubs are called through proxies over their own binders,
 * listener adapters forward or translate callbacks, and the fallback loader reports its failure
 * later on the main looper. The proxy tests give each stub fixed, distinct replies, so every proxy
 * getter can be matched to the value it carried back.
 */
package ads.client;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class AdsClientTest {
    /**
     * Writes a parcelable and reads it back through the given creator, so a field that the creator
     * reads in a different order than writeToParcel writes shows up as a wrong value.
     */
    static <T extends Parcelable> T roundTrip(T in, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        // Writing leaves the position at the end of the data; without rewinding, the creator would
        // start reading past everything written.
        p.setDataPosition(0);
        T out = creator.createFromParcel(p);
        // The parcel is recycled only after the copy is built, because the creator reads from it.
        p.recycle();
        return out;
    }

    @Test
    public void safeParcelablesSurviveRoundTrip() {
        AppEvent e = roundTrip(new AppEvent("n", "v"), AppEvent.CREATOR);
        assertEquals("n", e.name);
        assertEquals("v", e.value);

        VersionedErrorInfo v = roundTrip(new VersionedErrorInfo(1, 2, "m", 99L), VersionedErrorInfo.CREATOR);
        assertEquals(1, v.major);
        assertEquals(2, v.minor);
        assertEquals("m", v.message);
        assertEquals(99L, v.timestamp);

        Bundle b = new Bundle();
        b.putString("k", "x");
        // AdapterResponseInfo carries a nested AdErrorInfo and a Bundle, so this also checks that
        // nested values come back, not just the top-level fields.
        AdapterResponseInfo a = roundTrip(new AdapterResponseInfo("cls", 5L, new AdErrorInfo(3, "msg", "dom"), b,
                "s", "i", "sn", "si"), AdapterResponseInfo.CREATOR);
        assertEquals("cls", a.adapterClassName);
        assertEquals(5L, a.latencyMillis);
        assertEquals(3, a.adError.code);
        assertEquals("dom", a.adError.domain);
        assertEquals("x", a.credentials.getString("k"));
        assertEquals("si", a.adSourceInstanceId);

        // The inner request goes into the outer one's array, which checks that a parcelable array
        // nested in a parcelable survives; its only true trailing flag is the one read back as
        // collectDebugInfo.
        AdRequestParcel inner = new AdRequestParcel("in", 1, 2, false, 3, 4, null,
                false, false, false, false, false, false, false, true);
        // The outer trailing flags alternate true and false, so neighbouring fields read back in
        // swapped order would give wrong values in the asserts below.
        AdRequestParcel r = roundTrip(new AdRequestParcel("unit", 1, 2, true, 3, 4, new AdRequestParcel[]{inner},
                true, false, true, false, true, false, true, false), AdRequestParcel.CREATOR);
        assertEquals("unit", r.adUnitId);
        assertTrue(r.isTestDevice);
        assertEquals(4, r.networkConnectionType);
        assertEquals(1, r.testDeviceIds.length);
        assertEquals("in", r.testDeviceIds[0].adUnitId);
        assertTrue(r.testDeviceIds[0].collectDebugInfo);
        assertTrue(r.collectFeedbackEnabled);
        assertFalse(r.collectDebugInfo);
        assertTrue(r.addSourceId);
    }

    /**
     * Local implementation that records play calls and the muted flag and returns fixed values
     * from its getters, so each value the proxy returns can only have come from this object across
     * the binder.
     */
    static class Controller extends VideoControllerStub {
        boolean muted;
        int plays;
        VideoLifecycleCallbacks cb;

        public void play() {
            plays++;
        }

        public void pause() {
        }

        public void setMuted(boolean m) {
            muted = m;
        }

        public boolean isMuted() {
            return muted;
        }

        public int getPlaybackState() {
            return 7;
        }

        public float getDuration() {
            return 1.5f;
        }

        public float getAspectRatio() {
            return 2f;
        }

        public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks c) {
            cb = c;
        }

        public float getCurrentTime() {
            return 0.5f;
        }

        public boolean isCustomControlsEnabled() {
            return true;
        }

        public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
            return cb;
        }

        public boolean isClickToExpandEnabled() {
            return false;
        }

        public void stop() {
        }
    }

    /**
     * Binder stub built with the lifecycle callbacks descriptor and no methods of its own; it is
     * only passed through the proxy and compared by identity.
     */
    static class Callbacks extends binder.BinderStub implements VideoLifecycleCallbacks {
        Callbacks() {
            super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        }
    }

    @Test
    public void proxiesReachStubsOverBinder() {
        Controller ctl = new Controller();
        // Asking for an interface on the stub's own binder gives back the same local object rather
        // than a proxy around it.
        assertSame(ctl, VideoControllerStub.asInterface(ctl.asBinder()));
        // The proxy is built directly on the binder, so its calls are marshalled into parcels and
        // dispatched to the controller instead of reaching it as plain calls.
        VideoController proxy = new VideoControllerProxy(ctl.asBinder());
        proxy.play();
        proxy.setMuted(true);
        assertEquals(1, ctl.plays);
        assertTrue(ctl.muted);
        assertTrue(proxy.isMuted());
        assertEquals(7, proxy.getPlaybackState());
        assertEquals(1.5f, proxy.getDuration(), 0);
        assertEquals(2f, proxy.getAspectRatio(), 0);
        assertEquals(0.5f, proxy.getCurrentTime(), 0);
        assertTrue(proxy.isCustomControlsEnabled());

        Callbacks cb = new Callbacks();
        proxy.setVideoLifecycleCallbacks(cb);
        // Identity holds in both directions: the callbacks sent through the proxy reach the
        // controller as the same object, and reading them back returns that object again.
        assertSame(cb, ctl.cb);
        assertSame(cb, proxy.getVideoLifecycleCallbacks());

        // An array lets the anonymous listener record its two arguments, since it cannot assign
        // local variables.
        final String[] got = new String[2];
        AppEventListenerStub stub = new AppEventListenerStub() {
            public void onAppEvent(String a, String b) {
                got[0] = a;
                got[1] = b;
            }
        };
        new AppEventListenerProxy(stub.asBinder()).onAppEvent("x", "y");
        assertEquals("x", got[0]);
        assertEquals("y", got[1]);
    }

    @Test
    public void responseInfoProxyReadsStubReplies() {
        // Hand-written stub that answers transaction codes 1 to 5; any other code returns false,
        // telling the binder the call was not handled.
        binder.BinderStub stub = new binder.BinderStub("com.google.android.gms.ads.internal.client.IResponseInfo") {
            @Override
            protected boolean dispatchTransact(int code, Parcel in, Parcel out, int flags) {
                // Each reply begins with the no-exception header, which the proxy reads before the
                // return value; it is written for every code, including ones that then return
                // false.
                out.writeNoException();
                switch (code) {
                    case 1:
                        out.writeString("rid");
                        return true;
                    case 2:
                        out.writeString("mcls");
                        return true;
                    case 3:
                        // Code 3 sends a typed list and code 4 a single parcelable through
                        // ParcelHelper, so both ways the proxy reads parcelables are covered.
                        List<AdapterResponseInfo> l = new ArrayList<>();
                        l.add(new AdapterResponseInfo("c", 1, null, null, null, null, null, null));
                        out.writeTypedList(l);
                        return true;
                    case 4:
                        adsapi.ParcelHelper.writeParcelable(out,
                                new AdapterResponseInfo("c4", 1, null, null, null, null, null, null));
                        return true;
                    case 5:
                        Bundle b = new Bundle();
                        b.putInt("a", 1);
                        adsapi.ParcelHelper.writeParcelable(out, b);
                        return true;
                }
                return false;
            }
        };
        ResponseInfoProxy p = new ResponseInfoProxy(stub);
        assertEquals("rid", p.getResponseId());
        assertEquals("mcls", p.getMediationAdapterClassName());
        assertEquals(1, p.getAdapterResponses().size());
        assertEquals("c4", p.getLoadedAdapterResponse().adapterClassName);
        assertEquals(1, p.getExtras().getInt("a"));
    }

    @Test
    public void listenersForwardAndMap() {
        final List<String> ev = new ArrayList<>();
        // No delegate is set yet, so this click goes nowhere; the final list shows it was dropped,
        // not held for the later delegate.
        ForwardingAdListener f = new ForwardingAdListener();
        f.onAdClicked();
        f.setDelegate(new AdListener() {
            public void onAdClicked() {
                ev.add("click");
            }

            public void onAdFailedToLoad(LoadAdError e) {
                ev.add("fail" + e.getCode());
            }
        });
        f.onAdClicked();
        f.onAdFailedToLoad(new LoadAdError(2, "m", "d"));
        // Clearing the delegate makes later events drop again, which is why the last click is
        // missing from the list.
        f.setDelegate(null);
        f.onAdClicked();
        assertEquals("[click, fail2]", ev.toString());

        ev.clear();
        // The wrapper turns ad-listener events into full-screen callbacks: dismissed into
        // dismissed full-screen content, an error into a failed show carrying the error's code,
        // and shown into showed full-screen content.
        AdListenerWrapper w = new AdListenerWrapper(new FullScreenContentCallback() {
            public void onAdClicked() {
                ev.add("c");
            }

            public void onAdDismissedFullScreenContent() {
                ev.add("d");
            }

            public void onAdFailedToShowFullScreenContent(AdError e) {
                ev.add("e" + e.getCode());
            }

            public void onAdImpression() {
                ev.add("i");
            }

            public void onAdShowedFullScreenContent() {
                ev.add("s");
            }
        });
        w.onAdClicked();
        w.onAdDismissed();
        w.onAdError(new AdErrorInfo(4, "m", "d"));
        w.onAdImpression();
        w.onAdShown();
        assertEquals("[c, d, e4, i, s]", ev.toString());
    }

    @Test
    public void fallbackLoaderFailsWithCodeOne() {
        MobileAdsServiceStub s = new MobileAdsServiceStub();
        final int[] code = {-1};
        s.setListener(c -> code[0] = c);
        // The load does not report at once: the code is still -1 right after loadAd, and failure
        // code 1 arrives only when the main looper runs its posted work.
        s.createAdLoader().loadAd(new AdRequestInfo());
        assertEquals(-1, code[0]);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, code[0]);
    }
}
