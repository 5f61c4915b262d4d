package futures;

import java.util.concurrent.Future;

/** The pending result of a measurement call. */
public interface MeasurementFuture extends Future {
}
