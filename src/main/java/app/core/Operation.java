/*
 * Every operation the script evaluator can name: comparisons, control flow, loops, logic,
 * arithmetic, variables and bitwise operations. As a value, each constant is true and reads as NaN
 * when used as a number.
 */
package app.core;

/** The script operations; as a value, an operation names itself. */
public enum Operation implements EvalValue {
	EQUALS,
	GREATER_THAN,
	GREATER_THAN_EQUALS,
	IDENTITY_EQUALS,
	IDENTITY_NOT_EQUALS,
	LESS_THAN,
	LESS_THAN_EQUALS,
	NOT_EQUALS,
	APPLY,
	BLOCK,
	BREAK,
	CASE,
	DEFAULT,
	CONTINUE,
	DEFINE_FUNCTION,
	FN,
	IF,
	QUOTE,
	RETURN,
	SWITCH,
	TERNARY,
	AND,
	NOT,
	OR,
	FOR_IN,
	FOR_IN_CONST,
	FOR_IN_LET,
	FOR_LET,
	FOR_OF,
	FOR_OF_CONST,
	FOR_OF_LET,
	WHILE,
	ADD,
	DIVIDE,
	MODULUS,
	MULTIPLY,
	NEGATE,
	POST_DECREMENT,
	POST_INCREMENT,
	PRE_DECREMENT,
	PRE_INCREMENT,
	SUBTRACT,
	ASSIGN,
	CONST,
	CREATE_ARRAY,
	CREATE_OBJECT,
	EXPRESSION_LIST,
	GET,
	GET_INDEX,
	GET_PROPERTY,
	NULL,
	SET_PROPERTY,
	TYPEOF,
	UNDEFINED,
	VAR,
	BITWISE_AND,
	BITWISE_LEFT_SHIFT,
	BITWISE_NOT,
	BITWISE_OR,
	BITWISE_RIGHT_SHIFT,
	BITWISE_UNSIGNED_RIGHT_SHIFT,
	BITWISE_XOR;

	@Override
	public final Boolean toBoolean() {
		return Boolean.TRUE;
	}

	@Override
	public final Double toNumber() {
		return Double.NaN;
	}

	@Override
	public final String getTypeName() {
		// name() gives the constant's declared name, so APPLY reads as "APPLY", and renaming a
		// constant changes that text.
		return name();
	}
}
