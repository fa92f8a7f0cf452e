/*
 * Models a math question as a tree of nodes parsed from JSON. The deserializer reads each object's
 * "type" code and maps it to a node class: 1 or 4 gives TextNode, 2 gives ExpressionNode and 3
 * gives InputNode. An expression holds a list of child nodes, and findInputNode walks that tree to
 * gather the input nodes.
 */
package com.vallenix.android.ui.math;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonUtils;

public class MathData {
    public static class MathDataDeserializer implements JsonDeserializer<Object> {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseNode(json, typeOfT, context);
        }

        public MathData.Node parseNode(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // A missing "type" field or a non-object element throws here and is rethrown as
                // JsonParseException. An unknown code returns null instead.
                int type = json.getAsJsonObject().get("type").getAsInt();
                // Operator nodes (code 4) become TextNode but keep 4 in their type field.
                if (1 == type || 4 == type) {
                    return JsonUtils.getGson().fromJson(json, MathData.TextNode.class);
                } else if (3 == type) {
                    return JsonUtils.getGson().fromJson(json, MathData.InputNode.class);
                } else if (2 == type) {
                    return JsonUtils.getGson().fromJson(json, MathData.ExpressionNode.class);
                }
                return null;
            } catch (Throwable t) {
                throw new JsonParseException(t);
            }
        }
    }


    public enum InputType {
        BRACKET(1),
        UNDERLINE(2);

        private int type;
        InputType(int type) {
            this.type = type;
        }
    }

    public enum NodeType {
        TEXT(1),
        EXPRESSION(2),
        INPUT(3),
        OPERATOR(4);

        /**
         * The private code is still readable from Expression because both are nested in MathData.
         * These codes match the ones used by the deserializer.
         */
        private int type;
        NodeType(int type) {
            this.type = type;
        }
    }

    public static class Node implements Serializable {
        public int type;

        Node() {

        }
    }

    public static class TextNode extends Node {
        public String value;
    }

    public static class ExpressionNode extends Node {
        public Expression expression;
    }

    public static class InputNode extends Node {
        public int inputLength;
        public int inputType;
        /**
         * Transient fields are skipped by Gson and by Java serialization, so they hold client-side
         * answer and display state only.
         */
        public transient String inputText;
        public transient RenderMode renderMode = RenderMode.QUESTION;
        public enum RenderMode {
            QUESTION,
            SOLUTION_CORRECT,
            SOLUTION_WRONG
        }
    }


    public static class Expression implements Serializable {
        public List<Node> expressionElements;

        /**
         * Collects input nodes depth-first in element order: the elements [input A,
         * expression[input B], input C] yield A, B, C. Each level's expressionElements must be
         * non-null.
         */
        public static List<InputNode> findInputNode(Expression expression) {
            List<InputNode> list = new ArrayList<>();
            for (Node node : expression.expressionElements) {
                if (NodeType.INPUT.type == node.type) {
                    // The cast depends on type 3 meaning InputNode, which parseNode ensures for
                    // the nodes it builds.
                    list.add((InputNode) node);
                } else if (NodeType.EXPRESSION.type == node.type) {
                    ExpressionNode expressionNode = (ExpressionNode) node;
                    list.addAll(findInputNode(expressionNode.expression));
                }
            }
            return list;
        }
    }
}
