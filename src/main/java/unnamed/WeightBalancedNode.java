package unnamed;

/**
 * Persistent weight-balanced binary tree keyed by {@code long}. Each node stores its key relative to
 * the key of its parent.
 */
public final class WeightBalancedNode<V> {

  /**
   * Shared empty sentinel with size 0 and null children. put on an empty node uses that node as
   * both children, so leaf children are empty nodes, never null.
   */
  public static final WeightBalancedNode<Object> EMPTY = new WeightBalancedNode<>();

  public final int size;
  public final long key;
  public final V value;
  public final WeightBalancedNode<V> left;
  public final WeightBalancedNode<V> right;

  /**
   * Creates empty node instance.
   */
  public WeightBalancedNode() {
    this.size = 0;
    this.key = 0;
    this.value = null;
    this.left = null;
    this.right = null;
  }

  /**
   * Both children must be non-null; use an empty node for a missing child. size is derived from
   * them. key is relative to the parent's key.
   */
  public WeightBalancedNode(long key, V value, WeightBalancedNode<V> left,
                            WeightBalancedNode<V> right) {
    this.key = key;
    this.value = value;
    this.left = left;
    this.right = right;
    this.size = left.size + 1 + right.size;
  }

  /**
   * Builds a node from the given parts, applying a single or double rotation when one side
   * outweighs the other.
   */
  public static <V> WeightBalancedNode<V> balance(long key, V value, WeightBalancedNode<V> left,
                                                  WeightBalancedNode<V> right) {
    int leftSize = left.size;
    int rightSize = right.size;
    int sumWeight = leftSize + rightSize;
    // With at least two nodes below, the heavy side always has size 2 or more, so its children
    // exist. For example, left 5 and right 1 rotates, but left 4 and right 1 does not.
    if (sumWeight > 1) {
      if (leftSize >= WEIGHT * rightSize) {
        // left side is too heavy
        WeightBalancedNode<V> leftLeft = left.left;
        WeightBalancedNode<V> leftRight = left.right;
        // An empty leftLeft with a non-empty leftRight goes to the double rotation, so leftRight
        // is never empty there.
        if (leftRight.size < RATIO * leftLeft.size) {
          // single rotation
          return new WeightBalancedNode<V>(left.key + key, left.value, leftLeft,
                  new WeightBalancedNode<V>(-left.key, value, leftRight.withKey(leftRight.key + left.key),
                          right));
        } else {
          // double rotation
          WeightBalancedNode<V> leftRightLeft = leftRight.left;
          WeightBalancedNode<V> leftRightRight = leftRight.right;
          long leftRightKey = leftRight.key;
          // Absolute keys: root 100, left 60 (key -40), leftRight 80 (key 20). The new root gets
          // -40+20+100=80. The old left gets -20, so 60. The old root gets 40-20=20, so 100. Each
          // moved grandchild shifts by its change of parent key.
          return new WeightBalancedNode<V>(left.key + leftRight.key + key, leftRight.value,
                  new WeightBalancedNode<>(-leftRightKey, left.value, leftLeft,
                          leftRightLeft.withKey(leftRightLeft.key + leftRight.key)),
                  new WeightBalancedNode<>(-left.key - leftRight.key, value,
                          leftRightRight.withKey(leftRightRight.key + leftRight.key + left.key), right));
        }
      } else if (rightSize >= WEIGHT * leftSize) {
        // right side is too heavy
        WeightBalancedNode<V> rightLeft = right.left;
        WeightBalancedNode<V> rightRight = right.right;
        if (rightLeft.size < RATIO * rightRight.size) {
          // single rotation
          return new WeightBalancedNode<V>(right.key + key, right.value, new WeightBalancedNode<V>(-right.key, value, left,
                  rightLeft.withKey(rightLeft.key + right.key)), rightRight);
        } else {
          // double rotation
          return new WeightBalancedNode<V>(rightLeft.key + right.key + key, rightLeft.value,
                  new WeightBalancedNode<V>(-right.key - rightLeft.key, value, left,
                          rightLeft.left.withKey(rightLeft.left.key + rightLeft.key + right.key)),
                  new WeightBalancedNode<V>(-rightLeft.key, right.value, rightLeft.right.withKey(rightLeft.right.key
                          + rightLeft.key), rightRight));
        }
      }
    }
    // no rotation
    return new WeightBalancedNode<>(key, value, left, right);
  }
  
  /**
   * Get value and alloc nothing.
   */
  public V get(long key) {
    V result;
    // An empty node ends the search. A stored null value looks the same as a missing key.
    if (size == 0) {
      result = null;
    } else {
      if (key < this.key) {
        // Children store keys relative to this node, so the search key is rebased at each level.
        result = left.get(key - this.key);
      } else if (key > this.key) {
        result = right.get(key - this.key);
      } else {
        result = value;
      }
    }
    
    return result;
  }

  public WeightBalancedNode<V> put(long key, V value) {
    if (size == 0) {
      return new WeightBalancedNode<>(key, value, this, this);
    } else if (key < this.key) {
      return withChildren(this.left.put(key - this.key, value), right);
    } else if (key > this.key) {
      return withChildren(this.left, right.put(key - this.key, value));
    } else if (value == this.value) {
      return this;
    } else {
      return new WeightBalancedNode<>(key, value, this.left, this.right);
    }
  }

  /**
   * Returns this when both children are the same instances, so unchanged paths keep their
   * identity.
   */
  public final WeightBalancedNode<V> withChildren(WeightBalancedNode<V> newLeft, WeightBalancedNode<V> newRight) {
    if ((newLeft != left) || (newRight != right)) {
      return balance(key, value, newLeft, newRight);
    } else {
      return this;
    }
  }
  
  public final WeightBalancedNode<V> withKey(long key) {
    // Empty nodes ignore their key, so they are returned as they are rather than rebuilt.
    if (size == 0 || (key == this.key)) {
      return this;
    } else {
      return new WeightBalancedNode<>(key, value, left, right );
    }
  }

  // a side needs rebalancing once its size reaches this many times the other side's size
  private static final int WEIGHT = 5;
  
  // a single rotation is used while the inner grandchild is smaller than this many times the outer one
  private static final int RATIO = 2;
  
  
}
