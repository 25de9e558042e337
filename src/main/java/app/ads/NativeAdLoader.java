package app.ads;

import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;

import androidx.appcompat.app.AppCompatActivity;

import adkit.AdFetcher;
import adkit.LoadFailure;
import adkit.LoadListener;
import adkit.VideoSettings;

import adcore.AdClientApi;
import adcore.AdClientRegistry;
import adcore.AdListenerWrapper;
import adcore.AdLoaderBuilderDelegate;
import adcore.AdLoaderBuilderTask;
import adcore.AdLoaderStub;
import adcore.AdRequestData;
import adcore.AdRequestInfo;
import adcore.AdRequestParcelFactory;
import adcore.MediationAdapterFactory;
import adcore.NativeAdListenerWrapper;
import adcore.NativeAdOptionsParcel;
import adcore.NoOpAdLoader;
import adcore.VideoOptionsParcel;

import adlog.AdLog;

import nativeads.NativeAdItem;

/**
 * Builds a native ad loader and starts one request. Each failing step is logged, and the next step
 * still runs.
 */
public class NativeAdLoader {

    //Call Load Ad
    public void loadNativeAd(final AppCompatActivity activity, final FrameLayout frameLayout, boolean isExitNative) {
        String adUnitId = activity.getString(R.string.native_ad_unit_id);
        AdClientApi clientApi = AdClientRegistry.instance.clientApi;
        MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
        // The builder is obtained on the calling activity with the native ad unit id taken from
        // resources.
        AdLoaderBuilderDelegate builder =
                (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientApi, activity, adUnitId, adapterFactory).run(activity, false);

        // The loaded ad is kept in the nativeAd field and shown in frameLayout (its headline),
        // replacing what the container held.
        NativeAdItem.LoadedListener loadedListener = new NativeAdItem.LoadedListener() {
            @Override
            public void onLoaded(NativeAdItem nativeAd) {
                NativeAdLoader.this.nativeAd = nativeAd;
                TextView headline = new TextView(activity);
                headline.setText(nativeAd.headline);
                frameLayout.removeAllViews();
                frameLayout.addView(headline);
            }
        };
        // Each builder setter can throw RemoteException. Each one is caught on its own so a single
        // failure does not stop the later settings.
        try {
            builder.setNativeAdListener(new NativeAdListenerWrapper(loadedListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }

        VideoSettings.Builder videoBuilder = new VideoSettings.Builder();
        // Video options use the builder defaults.
        VideoSettings videoSettings = new VideoSettings(videoBuilder);
        try {
            builder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoSettings), false, 0));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        // Set ad listener.
        LoadListener adListener = new LoadListener() {
            @Override
            public void onLoadFailed(LoadFailure adError) {
            }
        };
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }

        AdFetcher adLoader;
        try {
            // If build fails, a no-op stub loader is used, so the loadAd call below still has a
            // delegate to call.
            adLoader = new AdFetcher(activity, builder.build(), AdRequestParcelFactory.INSTANCE);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            NoOpAdLoader fallbackLoader = new NoOpAdLoader();
            adLoader = new AdFetcher(activity, new AdLoaderStub(fallbackLoader), AdRequestParcelFactory.INSTANCE);
        }

        AdRequestData requestData = new AdRequestData();
        // The request registers this device hash as a test device.
        requestData.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestInfo adRequest = new AdRequestInfo(requestData);
        try {
            // A load failure is only logged, and the empty failure listener does nothing with it.
            adLoader.delegate.loadAd(adLoader.requestFactory.create(adLoader.context, adRequest));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }

    }

    public NativeAdItem nativeAd;

}
