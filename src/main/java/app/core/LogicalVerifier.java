package app.core;

import a1.ConfigUtil;

public final class LogicalVerifier implements NumberVerifier {
    public static final LogicalVerifier INSTANCE = new LogicalVerifier();
    @Override
    public final boolean accepts(int i) {
        return ConfigUtil.kindFor(i) != 0;
    }
}
