/*
 * Runnable that, when run, passes the request's payload and the callback to a load call built from
 * the stored context and ad unit id. An IllegalStateException from that call is caught and handed
 * on with the label "InterstitialAd.load" instead of being thrown.
 */
package app.ads2;

import requests.AudioRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.Df;
import com.google.android.gms.internal.ads.ni;

public final class InterstitialLoader implements Runnable {
	public final Context context;
	public final String adUnitId;
	public final AudioRequest request;
	public final AdLoadBase callback;
	
	public InterstitialLoader(Context context, String adUnitId, AudioRequest request, AdLoadBase callback){
		this.context = context;
		this.adUnitId = adUnitId;
		this.request = request;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		Context ctx = context;
		String u = adUnitId;
		AudioRequest r = request;
		AdLoadBase c = callback;
		
		try {
			new Df(ctx, u).f(r.payload, c);
		} catch (IllegalStateException e){
			ni.a(ctx).b("InterstitialAd.load", e);
		}
	}
}
