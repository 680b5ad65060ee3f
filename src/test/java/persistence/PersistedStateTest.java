package persistence;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import declarations.MicGainDeclaration;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recording.RecordingSettings;

@RunWith(RobolectricTestRunner.class)
public class PersistedStateTest {
    @Test
    public void aChangedSettingIsKeptSentBackAndRestoredPerSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecordingSettings.RecordingConfig config = new RecordingSettings.RecordingConfig(true);
        List<String> sent = new ArrayList<>();
        List<String> heard = new ArrayList<>();
        RecordingSettings settings = new RecordingSettings(7, context, (decl, key, json) -> sent.add(decl + " " + key + " " + json), config);
        settings.listener = (RecordingSettings.SettingsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RecordingSettings.SettingsListener.class}, (proxy, method, args) -> heard.add(method.getName() + " " + args[0]));
        MicGainDeclaration gain = MicGainDeclaration.INSTANCE;

        settings.sparseHolders.dispatch(gain.tag, gain.valueKey.tag, "{\"v\":0.5}");
        assertEquals(Arrays.asList("onMicGainChanged 0.5"), heard);
        String echo = gain.tag + " " + gain.altKey.tag + " {\"v\":0.5}";
        assertEquals(Arrays.asList(echo), sent);
        // The payload key carries no value: it asks for the current one again.
        settings.sparseHolders.dispatch(gain.tag, gain.payloadKey.tag, "");
        assertEquals(Arrays.asList(echo, echo), sent);

        assertEquals(0.5F, new RecordingSettings(7, context, (a, b, c) -> { }, config).snapshot().micGain, 0F);
        assertEquals(1.0F, new RecordingSettings(8, context, (a, b, c) -> { }, config).snapshot().micGain, 0F);
    }
}
