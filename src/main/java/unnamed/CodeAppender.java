package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.bytebuddy.build.HashCodeAndEqualsPlugin$Enhance;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackManipulation;

/**
 * An interface that allows to append a method's byte code before it is written.
 */
public interface CodeAppender {

    /**
     * Applies this code appender.
     *
     * @param methodVisitor       The method visitor to write any instructions to.
     * @param implementationContext      The current implementation context.
     * @param instrumentedMethod  The method for which a byte code is to be appended.
     * @return A return containing the required size of the operand stack and the local variable array.
     */
    CodeAppender.OperandSize apply(BytecodeVisitor methodVisitor,
                                  Implementation.Context implementationContext,
                                  InstrumentedMethod instrumentedMethod);

    /**
     * Represents the operand stack size and the local variable array size as a result of having written
     * an instruction.
     */
    @HashCodeAndEqualsPlugin$Enhance
    class OperandSize {

        /**
         * The required operand stack size.
         */
        public final int operandStackSize;

        /**
         * The number of local variable array slots required.
         */
        public final int localVariableSize;

        /**
         * Creates a new operand size.
         *
         * @param operandStackSize   The required operand stack size.
         * @param localVariableSize  The number of local variable array slots required.
         */
        public OperandSize(int operandStackSize, int localVariableSize) {
            this.operandStackSize = operandStackSize;
            this.localVariableSize = localVariableSize;
        }

        /**
         * Returns the local variable size.
         *
         * @return The local variable size.
         */
        public int getLocalVariableSize() {
            return localVariableSize;
        }

        /**
         * Returns the operand stack size.
         *
         * @return The operand stack size.
         */
        public int getOperandStackSize() {
            return operandStackSize;
        }

        /**
         * Merges this with the supplied operand size.
         *
         * @param operandSize The operand size to merge with this one.
         * @return A merged operand size holding the maximum of both.
         */
        public CodeAppender.OperandSize merge(CodeAppender.OperandSize operandSize) {
            // Takes the larger value of each size. For example, (2, 3) merged with (4, 1) gives
            // (4, 3).
            return new CodeAppender.OperandSize(Math.max(operandStackSize, operandSize.operandStackSize),
                    Math.max(localVariableSize, operandSize.localVariableSize));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            // Comparison needs this exact class, so a subclass instance never equals an
            // OperandSize.
            if (CodeAppender.OperandSize.class != o.getClass()) {
                return false;
            }
            CodeAppender.OperandSize other = (CodeAppender.OperandSize) o;
            if (operandStackSize != other.operandStackSize) {
                return false;
            }
            return localVariableSize == other.localVariableSize;
        }

        @Override
        public int hashCode() {
            // Seeded with 527 and combined with factor 31, over the same two fields that equals
            // compares.
            return (527 + operandStackSize) * 31 + localVariableSize;
        }
    }

    /**
     * An implementation of a code appender that represents a stack manipulation.
     */
    @HashCodeAndEqualsPlugin$Enhance
    class ManipulationAppender implements CodeAppender {

        /**
         * The stack manipulation that is represented by this implementation.
         */
        public final StackManipulation stackManipulation;

        /**
         * Creates a new stack manipulation code appender.
         *
         * @param stackManipulation The stack manipulations to append in their given order.
         */
        public ManipulationAppender(StackManipulation... stackManipulation) {
            // The varargs array is wrapped as a list in its given order.
            this(Arrays.asList(stackManipulation));
        }

        /**
         * Creates a new stack manipulation code appender.
         *
         * @param stackManipulation The stack manipulation to append in their given order.
         */
        public ManipulationAppender(List<? extends StackManipulation> stackManipulation) {
            // All given manipulations are combined into one StackManipulation, so apply writes
            // them in list order.
            this.stackManipulation = new StackManipulation.a(stackManipulation);
        }

        @Override
        public CodeAppender.OperandSize apply(BytecodeVisitor methodVisitor,
                                             Implementation.Context implementationContext,
                                             InstrumentedMethod instrumentedMethod) {
            // The operand stack size comes from the applied manipulation. The local variable size
            // is taken from the instrumented method's getStackSize(), so nothing extra is reserved
            // beyond it.
            return new CodeAppender.OperandSize(stackManipulation.apply(methodVisitor, implementationContext).c(),
                    instrumentedMethod.getStackSize());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (CodeAppender.ManipulationAppender.class != o.getClass()) {
                return false;
            }
            // Equality rests only on the combined stack manipulation.
            if (!stackManipulation.equals(((CodeAppender.ManipulationAppender) o).stackManipulation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 527 + stackManipulation.hashCode();
        }
    }

    /**
     * An implementation of a code appender that represents a list of several other code appenders in their order.
     */
    @HashCodeAndEqualsPlugin$Enhance
    class CompoundAppender implements CodeAppender {

        /**
         * A list of code appenders to be applied.
         */
        public final List<CodeAppender> appenders;

        /**
         * Creates a new compound code appender.
         *
         * @param appender The appenders to represent within their order.
         */
        public CompoundAppender(CodeAppender... appender) {
            this(Arrays.asList(appender));
        }

        /**
         * Creates a new compound code appender. Nested compound appenders are flattened.
         *
         * @param appenders A list of the appenders to represent in their order.
         */
        public CompoundAppender(List<? extends CodeAppender> appenders) {
            // Copies into a new list, so later changes to the given list have no effect. Nested
            // compounds are always already flat, because each was built here, so adding their
            // lists flattens the whole tree.
            this.appenders = new ArrayList<CodeAppender>();
            for (CodeAppender appender : appenders) {
                if (appender instanceof CodeAppender.CompoundAppender) {
                    this.appenders.addAll(((CompoundAppender) appender).appenders);
                } else {
                    this.appenders.add(appender);
                }
            }
        }

        @Override
        public CodeAppender.OperandSize apply(BytecodeVisitor methodVisitor,
                                             Implementation.Context implementationContext,
                                             InstrumentedMethod instrumentedMethod) {
            // Starts from zero stack and the method's own size, so the result is never below that
            // size. An empty appender list returns exactly this start value.
            CodeAppender.OperandSize operandSize = new CodeAppender.OperandSize(0, instrumentedMethod.getStackSize());
            for (CodeAppender appender : appenders) {
                // Appenders run in list order, and each result is merged by taking the maximum of
                // each size.
                operandSize = operandSize.merge(appender.apply(methodVisitor, implementationContext, instrumentedMethod));
            }
            return operandSize;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (CodeAppender.CompoundAppender.class != o.getClass()) {
                return false;
            }
            // List equality makes the order of appenders part of equality.
            if (!appenders.equals(((CodeAppender.CompoundAppender) o).appenders)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 527 + appenders.hashCode();
        }
    }
}
