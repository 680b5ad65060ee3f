package builtinads;

import android.content.Intent;
import android.view.View;

import ads.BuiltinAd;

import com.galratec.musicplayer.ads.builtin.BuiltinAdActivity;

/**
 * Call to action of the built-in ad screen: returns RESULT_OK with the ad's index, which
 * MainActivity.onActivityResult hands to that ad's action.
 */
public final class AdClickListener implements View.OnClickListener {
    public final BuiltinAd item;
    public final BuiltinAdActivity activity;

    public AdClickListener(BuiltinAd item, BuiltinAdActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // -1 is RESULT_OK.
        this.activity.setResult(-1, new Intent().putExtra("com.mawges.BuiltinAdActivity.result.index", this.item.index));
        this.activity.finish();
    }
}
