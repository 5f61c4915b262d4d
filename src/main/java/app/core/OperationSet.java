/*
 * Groups script operations into categories and supplies the shared semantics several of them need:
 * running a loop body, building a function value, loose equality and ordered comparison. The
 * constructor fills the inherited operations list according to a type code. The static helpers
 * take EvalValue operands and return plain results, and some reduce one comparison to another by
 * recursion or by calling each other. forOf feeds runLoopBody, and lessThanOrEqual is built on
 * lessThan, so a change to lessThan changes both.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import script.Scope;

public final class OperationSet extends OperationCategory {
	public final int type;

	public OperationSet(int type) {
		super();
		this.type = type;
		// Each type code adds a fixed group: 1 comparisons, 2 control flow, 3 logic, 4 loops, 5
		// arithmetic, 6 nothing and 7 values and properties. Every other code, 0 included, gets
		// the bitwise operations.
		switch (type) {
			case 1:
				operations.add(Operation.EQUALS);
				operations.add(Operation.GREATER_THAN);
				operations.add(Operation.GREATER_THAN_EQUALS);
				operations.add(Operation.IDENTITY_EQUALS);
				operations.add(Operation.IDENTITY_NOT_EQUALS);
				operations.add(Operation.LESS_THAN);
				operations.add(Operation.LESS_THAN_EQUALS);
				operations.add(Operation.NOT_EQUALS);
				break;
			case 2:
				operations.add(Operation.APPLY);
				operations.add(Operation.BLOCK);
				operations.add(Operation.BREAK);
				operations.add(Operation.CASE);
				operations.add(Operation.DEFAULT);
				operations.add(Operation.CONTINUE);
				operations.add(Operation.DEFINE_FUNCTION);
				operations.add(Operation.FN);
				operations.add(Operation.IF);
				operations.add(Operation.QUOTE);
				operations.add(Operation.RETURN);
				operations.add(Operation.SWITCH);
				operations.add(Operation.TERNARY);
				break;
			case 3:
				operations.add(Operation.AND);
				operations.add(Operation.NOT);
				operations.add(Operation.OR);
				break;
			case 4:
				operations.add(Operation.FOR_IN);
				operations.add(Operation.FOR_IN_CONST);
				operations.add(Operation.FOR_IN_LET);
				operations.add(Operation.FOR_LET);
				operations.add(Operation.FOR_OF);
				operations.add(Operation.FOR_OF_CONST);
				operations.add(Operation.FOR_OF_LET);
				operations.add(Operation.WHILE);
				break;
			case 5:
				operations.add(Operation.ADD);
				operations.add(Operation.DIVIDE);
				operations.add(Operation.MODULUS);
				operations.add(Operation.MULTIPLY);
				operations.add(Operation.NEGATE);
				operations.add(Operation.POST_DECREMENT);
				operations.add(Operation.POST_INCREMENT);
				operations.add(Operation.PRE_DECREMENT);
				operations.add(Operation.PRE_INCREMENT);
				operations.add(Operation.SUBTRACT);
				break;
			case 6:
				break;
			case 7:
				operations.add(Operation.ASSIGN);
				operations.add(Operation.CONST);
				operations.add(Operation.CREATE_ARRAY);
				operations.add(Operation.CREATE_OBJECT);
				operations.add(Operation.EXPRESSION_LIST);
				operations.add(Operation.GET);
				operations.add(Operation.GET_INDEX);
				operations.add(Operation.GET_PROPERTY);
				operations.add(Operation.NULL);
				operations.add(Operation.SET_PROPERTY);
				operations.add(Operation.TYPEOF);
				operations.add(Operation.UNDEFINED);
				operations.add(Operation.VAR);
				break;
			default:
				operations.add(Operation.BITWISE_AND);
				operations.add(Operation.BITWISE_LEFT_SHIFT);
				operations.add(Operation.BITWISE_NOT);
				operations.add(Operation.BITWISE_OR);
				operations.add(Operation.BITWISE_RIGHT_SHIFT);
				operations.add(Operation.BITWISE_UNSIGNED_RIGHT_SHIFT);
				operations.add(Operation.BITWISE_XOR);
				break;
		}
	}

	/**
	 * Runs each statement from the iterator through the evaluator and applies the result to the
	 * loop's ArrayValue. A "break" result stops the loop, and a "return" result is passed up
	 * unchanged. Any other control value, such as "continue", just moves on to the next statement.
	 * A null iterator, or a loop that runs to its end, yields UNDEFINED.
	 */
	public static EvalValue runLoopBody(Evaluator evaluator, Iterator it, EvalValue evalValue) {
		if (it != null) {
			while (it.hasNext()) {
				EvalValue result = evaluator.execute((EvalValue) it.next());
				// The cast happens on every pass, so a loop argument that is not an ArrayValue
				// throws ClassCastException only after the first statement has already been
				// executed.
				ArrayValue arrayValue = (ArrayValue) evalValue;
				result = result.applyTo(arrayValue);
				if (result instanceof EvalResult) {
					EvalResult evalResult = (EvalResult) result;
					if ("break".equals(evalResult.control)) {
						break;
					}
					if ("return".equals(evalResult.control)) {
						return evalResult;
					}
				}
			}
		}
		return EvalValue.UNDEFINED;
	}

	public static FunctionValue createFunction(Scope scope, ArrayList arrayList) {
		// FN needs at least a name and a parameter array, and everything from index 2 on is the
		// body. For example, [n, [a, b], s1, s2] gives parameters a and b and the body [s1, s2].
		RuntimeUtil.checkMinArgs(Operation.FN, 2, arrayList);
		EvalValue functionName = scope.resolve((EvalValue) arrayList.get(0));
		EvalValue parameterNames = scope.resolve((EvalValue) arrayList.get(1));
		if (parameterNames instanceof ArrayValue) {
			List<EvalValue> parameters = ((ArrayValue) parameterNames).toList();
			List arrayList2 = new ArrayList();
			// subList returns a view backed by the argument list, so the function body changes if
			// that list is modified later.
			List<EvalValue> body = arrayList.size() > 2 ? arrayList.subList(2, arrayList.size()) : arrayList2;
			// The function's name is the getTypeName() text of the resolved name value, and the
			// function keeps the defining scope for use when it is called later.
			return new FunctionValue(functionName.getTypeName(), parameters, body, scope);
		}
		throw new IllegalArgumentException(String.format("FN requires an ArrayValue of parameter names found %s", parameterNames.getClass().getCanonicalName()));
	}

	/**
	 * Operands of different classes are converted step by step toward a common class and then
	 * compared again by recursion; operands of the same class are compared according to their
	 * kind.
	 */
	public static boolean looselyEquals(EvalValue evalValue, EvalValue evalValue2) {
		if (!evalValue.getClass().equals(evalValue2.getClass())) {
			// Any mix of undefined and null counts as equal, for example UndefinedValue against
			// NullValue returns true.
			if ((!(evalValue instanceof UndefinedValue) && !(evalValue instanceof NullValue)) || (!(evalValue2 instanceof UndefinedValue) && !(evalValue2 instanceof NullValue))) {
				if ((evalValue instanceof NumberValue) && (evalValue2 instanceof StringValue)) {
					evalValue2 = new NumberValue(evalValue2.toNumber());
				} else if ((evalValue instanceof StringValue) && (evalValue2 instanceof NumberValue)) {
					evalValue = new NumberValue(evalValue.toNumber());
				} else if (evalValue instanceof BooleanValue) {
					evalValue = new NumberValue(evalValue.toNumber());
				} else if (evalValue2 instanceof BooleanValue) {
					evalValue2 = new NumberValue(evalValue2.toNumber());
				} else if (!(evalValue instanceof StringValue) && !(evalValue instanceof NumberValue) || !(evalValue2 instanceof ObjectValue)) {
					if (!(evalValue instanceof ObjectValue) || (!(evalValue2 instanceof StringValue) && !(evalValue2 instanceof NumberValue))) {
						return false;
					}
					evalValue = new StringValue(evalValue.getTypeName());
				} else {
					evalValue2 = new StringValue(evalValue2.getTypeName());
				}
				return looselyEquals(evalValue, evalValue2);
			}
			return true;
		}
		if ((evalValue instanceof UndefinedValue) || (evalValue instanceof NullValue)) {
			return true;
		}
		if (evalValue instanceof NumberValue) {
			// NaN equals nothing, not even itself, and because the test uses ==, 0.0 and -0.0
			// count as equal.
			return (Double.isNaN(evalValue.toNumber().doubleValue()) || Double.isNaN(evalValue2.toNumber().doubleValue()) || evalValue.toNumber().doubleValue() != evalValue2.toNumber().doubleValue()) ? false : true;
		}
		if (evalValue instanceof StringValue) {
			// Strings compare by their getTypeName() text and booleans by toBoolean(); any other
			// same-class pair, such as two objects, is equal only when both are the same
			// reference.
			return evalValue.getTypeName().equals(evalValue2.getTypeName());
		}
		if (evalValue instanceof BooleanValue) {
			return evalValue.toBoolean().equals(evalValue2.toBoolean());
		}
		return evalValue == evalValue2;
	}

	public static EvalValue forOf(Evaluator evaluator, EvalValue evalValue, EvalValue evalValue2) {
		// The second argument is passed to runLoopBody as the loop's ArrayValue; a source that is
		// not Iterable throws rather than running zero times.
		if (evalValue instanceof Iterable) {
			return runLoopBody(evaluator, ((Iterable) evalValue).iterator(), evalValue2);
		}
		throw new IllegalArgumentException("Non-iterable type in for...of loop.");
	}

	/**
	 * Objects become strings of their getTypeName(). Two strings compare by String.compareTo, and
	 * any other pair compares by numeric value, with NaN on either side giving false.
	 */
	public static boolean lessThan(EvalValue evalValue, EvalValue evalValue2) {
		if (evalValue instanceof ObjectValue) {
			evalValue = new StringValue(evalValue.getTypeName());
		}
		if (evalValue2 instanceof ObjectValue) {
			evalValue2 = new StringValue(evalValue2.getTypeName());
		}
		if ((evalValue instanceof StringValue) && (evalValue2 instanceof StringValue)) {
			return evalValue.getTypeName().compareTo(evalValue2.getTypeName()) < 0;
		}
		double left = evalValue.toNumber().doubleValue();
		double right = evalValue2.toNumber().doubleValue();
		if (!Double.isNaN(left) && !Double.isNaN(right)) {
			// In Java 0.0 == -0.0 is true, so these checks return false for any pair of zeros;
			// without them, Double.compare would report -0.0 as less than 0.0.
			if (left == 0.0d && right == -0.0d) {
				return false;
			}
			if (left == -0.0d && right == 0.0d) {
				return false;
			}
			// Example: 1 and 2 give Double.compare(1.0, 2.0) = -1, so the result is true.
			return Double.compare(left, right) < 0;
		}
		return false;
	}

	/**
	 * a <= b is computed as not (b < a), after the same object-to-string conversion that lessThan
	 * applies.
	 */
	public static boolean lessThanOrEqual(EvalValue evalValue, EvalValue evalValue2) {
		if (evalValue instanceof ObjectValue) {
			evalValue = new StringValue(evalValue.getTypeName());
		}
		if (evalValue2 instanceof ObjectValue) {
			evalValue2 = new StringValue(evalValue2.getTypeName());
		}
		if ((evalValue instanceof StringValue) && (evalValue2 instanceof StringValue)) {
            if (!lessThan(evalValue2, evalValue)) {
                return true;
            }
			return false;
		}
        // NaN has to be tested here because lessThan returns false for NaN, and negating that
        // would give true. For example, with 2 and 2, lessThan(2, 2) is false, so 2 <= 2 is true.
        if (Double.isNaN(evalValue.toNumber().doubleValue())) {
            return false;
        } else if (Double.isNaN(evalValue2.toNumber().doubleValue())) {
            return false;
        } else if (!lessThan(evalValue2, evalValue)) {
            return true;
        } else {
            return false;
        }
    }
}
