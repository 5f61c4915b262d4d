package app.events;

/** Where reports are addressed. */
public interface ReportChannel {
}
