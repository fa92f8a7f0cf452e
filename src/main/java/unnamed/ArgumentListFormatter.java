/*
 * Turns mock-call arguments into printable lines and joins them into a call string, either
 * multiline or on one line. Both layouts share formatArguments and differ only in the prefix,
 * separator and suffix handed to ArgumentJoiner.join.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ArgumentListFormatter {
   public final Iterator<ArgumentLine> formatArguments(List<Argument> arguments, MockInvocationFormatter formatter) {
      LinkedList lines = new LinkedList();
      // index advances for every argument, including those printed without a type, so
      // formatter.isMatched always sees the argument's real position.
      int index = 0;
      Iterator iterator = arguments.iterator();

      // The outer loop body runs once: the inner loop drains the iterator and the return follows
      // it.
      while(true) {
         String line;
         while(iterator.hasNext()) {
            Argument argument = (Argument)iterator.next();
            if (argument instanceof TypedArgument && formatter.isMatched(index)) {
               line = ((TypedArgument)argument).toStringWithType();
               lines.add(new ArgumentLine(line));
            } else {
               lines.add(new ArgumentLine(ArgumentStringifier.stringify(argument)));
            }

            ++index;
         }

         return lines.iterator();
      }
   }

   public String formatMultiline(List<Argument> arguments, MockInvocationFormatter formatter) {
      Iterator lines = this.formatArguments(arguments, formatter);
      return ArgumentJoiner.join("(\n    ", ",\n    ", "\n);", lines);
   }

   public String formatInline(List<Argument> arguments, MockInvocationFormatter formatter) {
      Iterator lines = this.formatArguments(arguments, formatter);
      return ArgumentJoiner.join("(", ", ", ");", lines);
   }
}
