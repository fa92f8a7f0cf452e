/*
 * A YAML scanner token for a directive, carrying the directive's name and its list of values, with
 * the size of that list checked in the constructor.
 */
package unnamed;

import java.util.List;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.tokens.Token;

public final class DirectiveToken<T> extends Token
{
  public final String name;
  public final List<T> values;

  public DirectiveToken(String name, List<T> value, Mark startMark, Mark endMark)
  {
    super(startMark, endMark);
    this.name = name;
    // Only a null list or a list with exactly two entries is accepted; a list of three makes the
    // constructor throw a YAMLException that reports size 3.
    if ((value == null) || (value.size() == 2))
      this.values = value;
    else
      throw new YAMLException("Two strings must be provided instead of " + String.valueOf(value.size()));
  }

  @Override
  public Token.ID getTokenId()
  {
    return Token.ID.Directive;
  }

  public String getName()
  {
    return this.name;
  }

  public List<T> getValues()
  {
    return this.values;
  }
}
