package app.graphql

import adapter.Adapter
import app.graphql.adapter.ReflectionsAdapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Query
import json.JsonWriter

class ReflectionsQuery: Query<ReflectionsData>{
    override fun name() = "reflections"
    override fun id() = "6b490c39ab642284e8893fd330b8d126d42ff7a45636919f594ba98121434de8"
    /**
     * Items arrive as fragments, so __typename is requested alongside the fragment fields.
     */
    override fun document() = "query reflections { reflections { expiry_date items { __typename ...reflectionFragment } } }  fragment reflectionFragment on Reflection { id hash type }"
    override fun adapter(): Adapter<ReflectionsData> = Adapters.obj(ReflectionsAdapter, false)
    // this query takes no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }
    /**
     * Equality rests on class only, since there are no variables.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class
    override fun hashCode(): Int = this::class.hashCode()
}
