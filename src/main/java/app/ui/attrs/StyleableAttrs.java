package app.ui.attrs;

public abstract class StyleableAttrs {

    public static final int[] emptyAttrsA = {};

    public static final int[] attrsB = {2130968736};

    public static final int[] emptyAttrsC = {};

    public static final int[] attrsD = {2130968779, 2130968782};

    public static final int[] attrsE = {2130968780, 2130969299, 2130969477};

    public static final int[] attrsF = {2130968679, 2130968680};

    public static final int[] attrsG = {2130968679};

    public static final int[] attrsH = {16843017, 16843264, 2130969082};

    public static final int[] attrsI = {16843296, 16843916, 2130968962, 2130969503, 2130969504, 2130969505, 2130969506};

    public static final int[] emptyAttrsJ = {};

    public static final int[] attrsK = {16842766, 2130968743, 2130969476, 2130969509};

    public static final int[] emptyAttrsL = {};

    public static final int[] emptyAttrsM = {};

    public static final int[] emptyAttrsN = {};

    public static final int[] attrsO = {2130968726, 2130969738};

    public static final int[] attrsP = {2130969478, 2130969486};

    public static final int[] attrsQ = {16843958, 16844159, 2130969245};

    public static final int[] attrsR = {16842804, 16844159, 2130969245};

    public static final int[] attrsS = {2130969264, 2130969266, 2130969384, 2130969559, 2130969686};

    public static final int[] attrsT = {2130969299};

    public static final int[] attrsU = {2130968686};

    public static final int[] attrsV = {2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901};

    public static final int[] emptyAttrsW = {};

    public static final int[] emptyAttrsX = {};

    public static final int[] emptyAttrsY = {};

    public static final int[] attrsZ = {2130969649};

    public static final int[] emptyAttrsAa = {};

    public static final int[] attrsBb = {16842804, 2130968984, 2130968985};

}
