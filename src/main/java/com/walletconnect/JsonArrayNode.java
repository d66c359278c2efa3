/*
 * Holds a JSON array as an ordered list of child nodes and writes it through a JSON generator. It
 * writes either plainly between start-array and end-array markers, or wrapped in a type prefix and
 * suffix. Equality and hashing use only the child list, so two arrays match only when their
 * children are equal in the same order.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArrayNode extends ContainerJsonNode<JsonArrayNode> {
    /**
     * Insertion order is the serialised order; addNode never adds a Java null, substituting the
     * shared null node instead.
     */
    public final ArrayList children;


    public JsonArrayNode(JsonNodeCreator nodeFactory) {
        super(nodeFactory);
        this.children = new ArrayList();
    }

    @Override // com.walletconnect.ContainerJsonNode
    public final JsonTokenType asToken() {
        return JsonTokenType.START_ARRAY;
    }

    @Override // com.walletconnect.JsonElementNode
    public final void serialize(JsonGenerator jsonGenerator, SerializerContext serializerContext) {
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        jsonGenerator.writeStartArray(this);
        for (int i = 0; i < size; i++) {
            ((JsonElementNode) arrayList.get(i)).serialize(jsonGenerator, serializerContext);
        }
        jsonGenerator.writeEndArray();
    }

    @Override // com.walletconnect.JsonElementNode
    public final void serializeWithType(JsonGenerator jsonGenerator, SerializerContext serializerContext, TypeSerializerContext typeSerializerContext) {
        // The type id is computed for an array token, and the value returned by the prefix write
        // must be handed back to writeTypeSuffix to close the wrapper.
        TypeIdentifier typeId = typeSerializerContext.writeTypePrefix(jsonGenerator, typeSerializerContext.typeIdFor(JsonTokenType.START_ARRAY, this));
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((SerializedMessageBase) ((JsonElementNode) it.next())).serialize(jsonGenerator, serializerContext);
        }
        typeSerializerContext.writeTypeSuffix(jsonGenerator, typeId);
    }

    /**
     * Any other node type, including other containers, is unequal even when both are empty.
     */
    @Override // com.walletconnect.JsonElementNode
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof JsonArrayNode) {
            return this.children.equals(((JsonArrayNode) obj).children);
        }
        return false;
    }

    public final void addNode(JsonElementNode node) {
        if (node != null) {
            this.children.add(node);
            return;
        }
        // Touching the factory makes a null factory fail here; the element stored is the shared
        // static null node, not a fresh one.
        this.nodeFactory.getClass();
        this.children.add(NullJsonNode.instance);
    }

    /**
     * Matches equals, which also looks only at the children.
     */
    @Override // com.walletconnect.JsonElementNode
    public final int hashCode() {
        return this.children.hashCode();
    }

    @Override // com.walletconnect.JsonElementNode
    public final boolean isEmpty() {
        return this.children.isEmpty();
    }

    @Override // com.walletconnect.JsonElementNode
    public final Iterator<JsonElementNode> elements() {
        return this.children.iterator();
    }

    @Override // com.walletconnect.ContainerJsonNode
    public final int nodeKind() {
        return 1;
    }

    @Override // com.walletconnect.JsonElementNode
    public final int size() {
        return this.children.size();
    }
}
