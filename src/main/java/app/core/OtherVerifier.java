package app.core;

import a1.ConfigUtil;

public final class OtherVerifier implements NumberVerifier {
    public static final OtherVerifier INSTANCE = new OtherVerifier();
    @Override
    public final boolean accepts(int i) {
        return ConfigUtil.modeFor(i) != 0;
    }
}
