/*
 * Tests the message classes through dynamicMethod dispatch, static setters and clearers with their
 * has-bits, coded int getters and verifiers, ConfigSelector's choice of default instance, and
 * ProtoSchema's handling of unknown fields. setInt writes private fields by reflection to reach
 * codes no setter produces.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void defaultInstanceAndDispatch() {
        for (MessageLite message : new MessageLite[] {AppMetadata.getDefaultInstance(), AppIdentity.getDefaultInstance(),
                ClientInfo.getDefaultInstance(), ConfigList.getDefaultInstance(), EventList.getDefaultInstance(),
                ServiceConfig.getDefaultInstance(), TimingSettings.getDefaultInstance(), DeviceConfig.getDefaultInstance()}) {
            // Dispatch codes as exercised: 4 makes a new instance of the same class, 5 a
            // BaseMessage over the default, 3 a RawMessageInfo, 6 the default itself, 7 a parser
            // cached across calls, 1 the byte 1.
            Object created = message.dynamicMethod(4);
            assertSame(message.getClass(), created.getClass());
            assertNotSame(message, created);
            assertSame(message, ((BaseMessage) message.dynamicMethod(5)).defaultInstance);
            assertSame(message, ((RawMessageInfo) message.dynamicMethod(3)).defaultInstance);
            assertSame(message, message.dynamicMethod(6));
            assertTrue(message.dynamicMethod(7) instanceof LazyMessageParser);
            assertSame(message.dynamicMethod(7), message.dynamicMethod(7));
            assertEquals((byte) 1, message.dynamicMethod(1));
        }
        assertSame(ServiceConfig.getDefaultInstance(), ServiceConfig.getBaseInstance());
        assertEquals(0, EventList.getDefaultInstance().size());
        assertEquals(List.of(), ConfigList.getDefaultInstance().getItems());
    }

    @Test
    public void appMetadataBuildSetAndClear() {
        // buildPartial gives a message distinct from the default, so the static setters can write
        // to it.
        AppMetadata message = (AppMetadata) AppMetadata.newBuilder().buildPartial();
        assertNotSame(AppMetadata.getDefaultInstance(), message);
        AppMetadata.setAppId(message, "app");
        AppMetadata.setAppVersion(message, "1.2");
        AppMetadata.setEventName(message, "open");
        AppMetadata.setEventTime(message, 42L);
        AppMetadata.setDeviceId(message, "dev");
        AppMetadata.setOsVersion(message, "15");
        AppMetadata.setLocale(message, "en");
        AppMetadata.setSequence(message, 7L);
        assertEquals("app|1.2|open|42|dev|15|en|7", String.join("|", message.getAppId(), message.getAppVersion(),
                message.getEventName(), "" + message.getEventTime(), message.getDeviceId(), message.getOsVersion(),
                message.getLocale(), "" + message.getSequence()));
        assertTrue(message.hasAppId() && message.hasAppVersion() && message.hasEventName() && message.hasEventTime()
                && message.hasDeviceId() && message.hasOsVersion() && message.hasLocale() && message.hasSequence());
        // Clearing drops each has-bit and returns string getters to the empty string; event time
        // and sequence are not cleared and keep theirs.
        AppMetadata.clearAppVersion(message);
        AppMetadata.clearDeviceId(message);
        AppMetadata.clearAppId(message);
        AppMetadata.clearEventName(message);
        AppMetadata.clearOsVersion(message);
        AppMetadata.clearLocale(message);
        assertFalse(message.hasAppId() || message.hasAppVersion() || message.hasEventName() || message.hasDeviceId()
                || message.hasOsVersion() || message.hasLocale());
        assertEquals("", message.getAppVersion());
        assertTrue(message.hasEventTime() && message.hasSequence());
        assertFalse(AppMetadata.getDefaultInstance().hasAppId());
    }

    @Test
    public void consentSettingsHasBitsFollowTheirSetters() {
        ConsentSettings message = (ConsentSettings) ConsentSettings.newBuilder().buildPartial();
        // An unset nested field reads as NestedMessage's default instance.
        assertSame(NestedMessage.getDefaultInstance(), message.getRatCycleCount());
        ConsentSettings.setRadioCycleCount(message, 3);
        // setRadioCycleCount sets a different field, so ratCycleCount's has-bit stays false until
        // its own setter runs.
        assertFalse(message.hasRatCycleCount());
        NestedMessage nested = new NestedMessage();
        ConsentSettings.setRatCycleCount(message, nested);
        assertTrue(message.hasRatCycleCount());
        assertFalse(message.hasBackToBackRat());
        ConsentSettings.setBackToBackRat(message, nested);
        ConsentSettings.setRadioCycleDuration(message, true);
        assertTrue(message.hasBackToBackRat() && message.hasRadioCycleDuration() && message.getRadioCycleDuration());
        assertSame(nested, message.getBackToBackRat());
        assertEquals(3, message.getRadioCycleCount());
    }

    @Test
    public void codedGettersAndVerifiers() throws Exception {
        ServiceConfig service = new ServiceConfig();
        assertEquals(1, service.getMode());
        // 3 is an accepted code and reads back; an unaccepted code like 9 reads as 1, the same as
        // a fresh message.
        setInt(service, "mode_", 3);
        assertEquals(3, service.getMode());
        setInt(service, "mode_", 9);
        assertEquals(1, service.getMode());
        TimingSettings timing = new TimingSettings();
        setInt(timing, "width", 2);
        setInt(timing, "height", 5);
        assertEquals(2, timing.getWidth());
        // Width 2 reads back but height 5 reads as 1, so each getter maps rejected codes to its
        // own fallback.
        assertEquals(1, timing.getHeight());
        // Accepted values as tested: OtherVerifier takes 3 but not 0, LogicalVerifier 2 but not 3,
        // TwoValueVerifier 1 but not 3.
        assertTrue(OtherVerifier.INSTANCE.accepts(3) && !OtherVerifier.INSTANCE.accepts(0));
        assertTrue(LogicalVerifier.INSTANCE.accepts(2) && !LogicalVerifier.INSTANCE.accepts(3));
        assertTrue(TwoValueVerifier.INSTANCE.accepts(1) && !TwoValueVerifier.INSTANCE.accepts(3));
    }

    private static void setInt(Object target, String name, int value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(target, value);
    }

    @Test
    public void selectorKindRanges() {
        // The default instance follows the int kind, and the static type of the second argument
        // picks an overload with its own mapping; kind 99 falls to ServiceConfig.
        assertSame(ProfileConfig.getDefaultInstance(), new ConfigSelector(1).defaultInstance);
        assertSame(ServiceConfig.getDefaultInstance(), new ConfigSelector(99).defaultInstance);
        assertSame(ConsentConfig.getDefaultInstance(), new ConfigSelector(11, (Object) null).defaultInstance);
        assertSame(SyncConfig.getDefaultInstance(), new ConfigSelector(12, (Object) null).defaultInstance);
        assertSame(DeviceConfig.getDefaultInstance(), new ConfigSelector(17, (ConfigBuilderOption) null).defaultInstance);
        assertSame(EventList.getDefaultInstance(), new ConfigSelector(3, (ConfigBuilderOption) null).defaultInstance);
        assertSame(ExperimentConfig.getDefaultInstance(), new ConfigSelector(13, (support.ConstructorMarker) null).defaultInstance);
        assertSame(ClientInfo.getDefaultInstance(), new ConfigSelector(5, (support.ConstructorMarker) null).defaultInstance);
        assertSame(ProfileConfig.getDefaultInstance(), new ConfigSelector(1, 0).defaultInstance);
        assertSame(ServiceConfig.getDefaultInstance(), new ConfigSelector(2, 0).defaultInstance);
        assertTrue(new ConfigSelector(4, (Object) null).buildPartial() instanceof TimingSettings);
    }

    @Test
    public void unknownFieldSchema() {
        ProtoSchema schema = new ProtoSchema(ServiceConfig.getDefaultInstance());
        ServiceConfig first = (ServiceConfig) schema.getDefaultInstance();
        ServiceConfig second = new ServiceConfig();
        second.unknownFields = UnknownFields.create();
        // Tags are field number shifted left by 3; field 5 holds three bytes and field 200 an
        // empty block.
        second.unknownFields.storeField(5 << 3, new ByteBlock(new byte[] {1, 2, 3}));
        second.unknownFields.storeField(200 << 3, new ByteBlock(new byte[0]));
        assertFalse(schema.fieldsEqual(first, second));
        // mergeField copies second's unknown fields into first, after which equality and hash
        // agree.
        schema.mergeField(first, second);
        assertTrue(schema.fieldsEqual(first, second));
        assertEquals(schema.hashFields(first), schema.hashFields(second));
        // field 5: 2 group tags + (1 + 1) + (1 + 1 + 3); field 200: 2 + (1 + 2) + (1 + 1 + 0)
        assertEquals(9 + 7, schema.getSerializedSize(first));
        // getSerializedSize stores its result, 16, in the unknown fields' memoizedSize.
        assertEquals(16, first.unknownFields.memoizedSize);
        // writeTo, isInitialized, parseFrom and makeImmutable are all expected to throw
        // UnsupportedOperationException.
        for (Runnable unsupported : new Runnable[] {() -> schema.writeTo(first, null), () -> schema.isInitialized(first),
                () -> schema.parseFrom(new ServiceConfig(), new byte[0], 0, 0, null), () -> schema.makeImmutable(first)}) {
            try {
                unsupported.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        // The merged unknown fields end up not mutable and, holding two fields, unequal to the
        // shared DEFAULT.
        assertFalse(first.unknownFields.isMutable);
        assertNotEquals(UnknownFields.DEFAULT, first.unknownFields);
    }
}
