package app.security2;

/** The listener for the device-state threats (screen lock, biometrics, debug, device, settings). */
public interface ExtraEventListener extends EventListener {
}
