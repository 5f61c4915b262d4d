package app.auth;

import static app.auth.SdkFixture.tk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.KeyEvent;

import app.events.TextInputHelper;
import app.tasks.Dependency;
import app.tasks.MeasureRequest;
import app.tasks.SpanMarker;
import app.tasks.TextMeasurer;
import app.text.StringDecoder;

import core.Storage;
import natives.Natives;
import tables.ByteTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

@RunWith(RobolectricTestRunner.class)
public class ChecksReportingTest {

    @Test
    public void registryChecksRecordStatusAndHandOnDetections() {
        SdkFixture sdk = new SdkFixture();
        Settings.Global.putInt(sdk.context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.Secure.putString(sdk.context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.reader/.Service");
        shadowOf(sdk.context.getSystemService(KeyguardManager.class)).setIsDeviceSecure(false);
        CheckRegistry registry = new CheckRegistry(sdk.context, sdk.settings, sdk.security, sdk.container, sdk.helper, sdk.sender);
        assertEquals(16, registry.getChecks().size());
        for (Check check : new Check[] {registry.deviceCheck, registry.emulatorCheck, registry.clockCheck, registry.tamperCheck,
                registry.hookCheck, registry.debugCheck, registry.keyguardCheck, registry.networkCheck, registry.contextCheck,
                registry.storageCheck}) {
            assertFalse(check.isEnabled());
            check.run(sdk.context);
        }
        assertEquals(CheckStatus.FAILING, sdk.status(StringDecoder.decode(StringDecoder.fromHex("DA10F8D7B5C2DB889B52"))));
        assertEquals(CheckStatus.PASSING, sdk.status(StringDecoder.decode(StringDecoder.fromHex("C80DE9E6BECEEFB4B0"))));
        assertEquals(CheckStatus.PASSING, sdk.status(StringDecoder.decode(StringDecoder.parse("DF11ECDFB4C7DC"))));
        assertEquals(CheckStatus.PASSING, sdk.status(tk("CE1AEEE0AED0CD819A7FB860B576F9D26B5CB70A50FA9DC6CDBF4B")));
        assertEquals(CheckStatus.PASSING, sdk.status(tk("D31BF5F9A8")));
        assertEquals(CheckStatus.PASSING, sdk.status(NativeChecks.TITLE));
        assertEquals(CheckStatus.PASSING, sdk.status(DisabledWorker.TITLE));
        assertEquals(CheckStatus.FAILING, sdk.status(tk("C817E8F7BECDEB819D59A477A879F2")));
        assertEquals(CheckStatus.FAILING, sdk.status(tk("C817E8F7BECDCA8C9142")));
        assertEquals("com.reader/.Service", registry.contextCheck.policy.prefs.readValue(ContextOwner.TITLE));
        assertEquals(List.of(tk("DA10F8D7B5C2DB889B52"), tk("C817E8F7BECDEB819D59A477A879F2"), tk("C817E8F7BECDCA8C9142")),
                sdk.broadcastTitles());
    }

    @Test
    public void flushDropsARepeatedBatchAndReportsGoThroughTheBridge() throws Exception {
        SdkFixture sdk = new SdkFixture();
        TaskWorker check = new TaskWorker(sdk.security, sdk.settings, sdk.sender);
        int reports = Natives.a.reports.size();
        check.addPendingRecord("k", "v");
        check.flush("title", null);
        check.addPendingRecord("k", "v");
        check.flush("title", null);
        assertEquals(reports + 1, Natives.a.reports.size());
        assertTrue(check.primaryEvents.isEmpty());
        JSONObject json = new JSONObject(Natives.a.reports.get(reports)[0]);
        assertEquals("v", json.getJSONArray("evidence").getJSONObject(0).getString("k"));
        assertEquals(sdk.context.getPackageName(), Natives.a.reports.get(reports)[2]);

        check.updateStatus("title", new CheckResult(true, false, true));
        assertEquals(CheckStatus.FAILING, sdk.status("title"));
        CheckResult clean = new CheckResult(true, true, true);
        clean.timestamp = 9L;
        check.updateStatus("title", clean);
        assertEquals(CheckStatus.PASSING, sdk.status("title"));
        assertEquals(Long.valueOf(9L), ((JsonRecord) ((Storage) sdk.container.delegate).records.get("title")).timestamp);

        sdk.security.reporter.queue.add(new ReportData(sdk.container, sdk.security.listener, "queued", new ArrayList(),
                new ArrayList(), (Storage) sdk.container.delegate, true));
        new Dependency(11, sdk.security.reporter).run();
        assertTrue(sdk.security.reporter.queue.isEmpty());
        assertEquals("queued", new JSONObject(Natives.a.reports.get(reports + 1)[0]).getString("title"));

        check.addPendingRecord("k", "v");
        check.addPendingRecord("k", "w");
        check.flush("title", null);
        check.addPendingRecord("k", "v");
        check.addPendingRecord("k", "v");
        check.flush("title", null);
        assertEquals("a batch of fewer distinct events is no repeat", reports + 4, Natives.a.reports.size());
    }

    @Test
    public void hashedPrefsKeepPlainKeysWhileHiddenDigestNameIsUnknown() {
        SdkFixture sdk = new SdkFixture();
        HashedPrefs prefs = new HashedPrefs(sdk.context, "hashed", new String[0]);
        assertFalse(prefs.hasValue("pkg"));
        prefs.writeValue("pkg", "1");
        assertEquals("1", prefs.readValue("pkg"));
        assertEquals("1", prefs.prefs.getString("pkg", null));
        prefs.clearAll();
        assertNull(prefs.readValue("pkg"));
    }

    @Test
    public void deleteSpanOnKeyRemovesWholeMarkedSpan() {
        Editable text = new SpannableStringBuilder("hello @name world");
        text.setSpan(new SpanMarker(), 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        KeyEvent delete = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        Selection.setSelection(text, 3);
        assertFalse(TextInputHelper.deleteSpanOnKey(text, delete, false));
        Selection.setSelection(text, 11);
        assertFalse(TextInputHelper.deleteSpanOnKey(text, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0,
                KeyEvent.META_SHIFT_ON), false));
        Selection.setSelection(text, 6, 8);
        assertFalse(TextInputHelper.deleteSpanOnKey(text, delete, false));
        Selection.setSelection(text, 11);
        assertTrue(TextInputHelper.deleteSpanOnKey(text, delete, false));
        assertEquals("hello  world", text.toString());
    }

    /** The font stands in as one glyph for each single assigned code point. */
    @Implements(android.graphics.Paint.class)
    public static class GlyphPaint extends ShadowPaint {
        @Implementation
        protected boolean hasGlyph(String text) {
            return text.codePointCount(0, text.length()) == 1 && Character.isDefined(text.codePointAt(0));
        }
    }

    @Test
    @Config(shadows = GlyphPaint.class)
    public void measureTextCachesWhetherTheTextFits() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.DEFAULT);
        TextInputHelper helper = new TextInputHelper(new metadata.KeyHandler(), new timing.TimeProvider(), new TextMeasurer(paint));
        ByteBuffer buffer = ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(0, (short) 4).putShort(2, (short) 8).putInt(8, 8);
        MeasureRequest request = new MeasureRequest(new ByteTable(buffer, 8));
        assertTrue("one letter of the range has a glyph", helper.measureText("xay", 1, 2, request));
        assertEquals(2, request.state);
        MeasureRequest unassigned = new MeasureRequest(new ByteTable(buffer, 8));
        assertFalse("an unassigned code point has none", helper.measureText("a\u0378", 1, 2, unassigned));
        assertEquals(1, unassigned.state);
        assertFalse(helper.measureText("a", 0, 1, unassigned));
        request.state = 2;
        assertTrue(helper.measureText("\u0000", 0, 1, request));
    }
}
