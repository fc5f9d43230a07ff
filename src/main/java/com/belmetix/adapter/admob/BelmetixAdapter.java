/*
 * Bridges AdMob's legacy mediation calls for banner and interstitial ads to the Belmetix SDK. Each
 * request method builds a fresh BelmetixListener around AdMob's listener, fills a PflexAdRequest
 * from the AdMob request, server parameters and extras, then starts a new PflexMediation that
 * reports back through that listener. The three fields hold the latest request's state, which
 * showInterstitial and getBannerView act on and destroy drops.
 */
package com.belmetix.adapter.admob;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.belmetix.mobile.webview.mediation.PflexAdRequest;
import com.belmetix.mobile.webview.mediation.PflexAdSize;
import com.belmetix.mobile.webview.mediation.PflexMediation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * AdMob Mediation Adapter for Belmetix
 */
public final class BelmetixAdapter implements MediationBannerAdapter<BelmetixExtras, BelmetixServerParameters>,
		MediationInterstitialAdapter<BelmetixExtras, BelmetixServerParameters> {

	private BelmetixListener pflexListener;
	private PflexAdRequest pflexAdRequest;
	private PflexMediation pflexMediation;

	@Override
	public void destroy() {
		this.pflexListener = null;
		this.pflexAdRequest = null;
		this.pflexMediation = null;
	}

	@Override
	public Class<BelmetixExtras> getAdditionalParametersType() {
		return BelmetixExtras.class;
	}

	@Override
	public Class<BelmetixServerParameters> getServerParametersType() {
		return BelmetixServerParameters.class;
	}

	@Override
	public void requestInterstitialAd(MediationInterstitialListener mediationInterstitialListener, 
			Activity activity, BelmetixServerParameters serverParameters, 
			MediationAdRequest mediationAdRequest, BelmetixExtras extras) {
		this.pflexListener = new BelmetixListener(null, mediationInterstitialListener, this);
		this.pflexAdRequest = new PflexAdRequest(activity, PflexAdSize.INTERSTITIAL);
		populatePflexAdRequest(this.pflexAdRequest, mediationAdRequest, serverParameters, extras);
		this.pflexMediation = new PflexMediation();
		this.pflexMediation.requestInterstitialAd(this.pflexAdRequest, this.pflexListener );
	}

	@Override
	public void showInterstitial() {
		// Uses the PflexMediation built by the most recent requestInterstitialAd; that call must
		// come first, since the field is set only by the two request methods.
		this.pflexMediation.showInterstitialAd();
	}

	@Override
	public View getBannerView() {
		return this.pflexMediation.getBannerView();
	}

	@Override
	public void requestBannerAd(MediationBannerListener mediationBannerListener, Activity activity, 
			BelmetixServerParameters serverParameters, AdSize adSize, 
			MediationAdRequest mediationAdRequest, BelmetixExtras extras) {
		this.pflexListener = new BelmetixListener(mediationBannerListener, null, this);
		PflexAdSize adSizeVal = generatePflexAdSize(adSize);
		// Sizes that match none of the three Belmetix formats are reported as NO_FILL without
		// contacting Belmetix.
		if (adSizeVal == null) {
			mediationBannerListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
			return;
		}
		this.pflexAdRequest = new PflexAdRequest(activity, adSizeVal);
		populatePflexAdRequest(this.pflexAdRequest, mediationAdRequest, serverParameters, extras);
		this.pflexMediation = new PflexMediation();
		this.pflexMediation.requestBannerAd(this.pflexAdRequest, this.pflexListener);
	}

	/**
	 * Maps the AdMob size to one of three Belmetix sizes, or null. findBestSize chooses among the
	 * local candidates first; if it returns null, height alone decides: 50 to 70 gives 320x50 and
	 * 250 to 270 gives 300x250, so an unmatched request of height 60 becomes BANNER_320x50 while
	 * one of height 90 yields null.
	 */
	private PflexAdSize generatePflexAdSize(AdSize adSizeParam) {
		AdSize MY_BANNER = new AdSize(300, 50);
		AdSize MY_BANNER_2 = new AdSize(320, 50);
		AdSize MY_PANEL = new AdSize(300, 250);
		AdSize adSize = adSizeParam.findBestSize(new AdSize[] { MY_BANNER,
				MY_BANNER_2, MY_PANEL });
		if (adSize == null) {
			if (adSizeParam.getHeight() >= 50 && adSizeParam.getHeight() <= 70) {
				adSize = MY_BANNER_2;
			}
		}
		if (adSize == null) {
			if (adSizeParam.getHeight() >= 250 && adSizeParam.getHeight() <= 270) {
				adSize = MY_PANEL;
			}
		}
		// Comparison is by reference, so it matches only when adSize is one of the three instances
		// built above.
		if (adSize == MY_BANNER) {
			return PflexAdSize.BANNER_300x50;
		} else if (adSize == MY_BANNER_2) {
			return PflexAdSize.BANNER_320x50;
		} else if (adSize == MY_PANEL) {
			return PflexAdSize.BANNER_300x250;
		}
		return null;
	}

	/**
	 * Copies request data into pflexAdRequest; any of the last three arguments may be null, and
	 * its part is then skipped.
	 */
	private void populatePflexAdRequest(PflexAdRequest pflexAdRequest,
			MediationAdRequest mediationAdRequest,
			BelmetixServerParameters serverParameters, BelmetixExtras extras) {
		if (pflexAdRequest == null) {
			return;
		}
		// Gender and birthday are written into extras, not the request, so they are kept only when
		// extras is non-null.
		if (mediationAdRequest != null) {
			if (extras != null) {
				pflexAdRequest.setUseSdkLocationService(extras.isUseSdkLocationService());
			}
			pflexAdRequest.setLocation(mediationAdRequest.getLocation());

			AdRequest.Gender gender = mediationAdRequest.getGender();
			if (gender != null && extras != null) {
				// Any gender other than MALE or FEMALE leaves the field as the caller set it.
				if (gender == AdRequest.Gender.MALE) {
					extras.setField(BelmetixField.gender, "M");
				}
				if (gender == AdRequest.Gender.FEMALE) {
					extras.setField(BelmetixField.gender, "F");
				}
			}
			Date dob = mediationAdRequest.getBirthday();
			if (dob != null && extras != null) {
				// For example, 7 March 1990 becomes "19900307".
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				extras.setField(BelmetixField.dateofbirth, sdf.format(dob));
			}
		}
		if (serverParameters != null) {
			// "1234" gives 1234, while a null or non-numeric value throws, is caught, and sends 0.
			int placementId = 0;
			try {
				placementId = Integer.valueOf(serverParameters.placementId);
			} catch (Throwable t) {
			}
			pflexAdRequest.setPlacementId(placementId);
		}
		// Must run after the gender and birthday steps above, since this loop reads those values
		// back out of extras.
		if (extras != null) {
			Map<String, String> regData = new HashMap<String, String>();
			// Keys are wire names, so dateofbirth is sent as "dob"; unset fields are left out, and
			// an empty map is still set.
			for (BelmetixField field : BelmetixField.values()) {
				String value = extras.getField(field);
				if (value != null) {
					regData.put(field.getFieldName(), value);
				}
			}
			pflexAdRequest.setRegistrationData(regData);
			// App name, locale and theme are set only when non-empty; styles are passed as they
			// are, even when null.
			if (extras.getAppName() != null && !"".equals(extras.getAppName())) {
				pflexAdRequest.setAppName(extras.getAppName());
			}
			if (extras.getDefaultLocale() != null
					&& !"".equals(extras.getDefaultLocale())) {
				pflexAdRequest.setDefaultLocale(extras.getDefaultLocale());
			}
			if (extras.getThemeName() != null
					&& !"".equals(extras.getThemeName())) {
				pflexAdRequest.setThemeName(extras.getThemeName());
			}
			pflexAdRequest.setStyles(extras.getStyles());
		}
	}

}
