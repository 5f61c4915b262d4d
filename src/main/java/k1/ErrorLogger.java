package k1;

public final class ErrorLogger {
	private ErrorLogger() {
	}

	public static String concat(String first, String second) {
		return first.concat(second);
	}
}
