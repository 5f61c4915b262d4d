/*
 * Provides one shared Random, seeded from the current time in milliseconds when the class loads.
 */
package app.security2;

import java.util.Date;
import java.util.Random;

public abstract class RandomSource {
    public static final Random random = new Random(new Date().getTime());
}
