/*
 * Reads and writes SearchParamsObject as one structure of 73 optional, nullable elements through
 * kotlinx.serialization. The descriptor built in the init block fixes each element's key and
 * index. childSerializers, deserialize and serialize all refer to elements by that same index, so
 * the four lists must change together. deserialize takes elements in whatever order the format
 * gives them, keeps each in a local, records which indices appeared in three Int bit masks, and
 * passes the masks and values to the SearchParamsObject constructor. serialize walks indices 0 to
 * 72 in order and writes an element when it is non-null or when the encoder asks for defaults.
 */
package app.model5

import app.helpers.ContextHelper
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * These opt-in markers cover the internal kotlinx.serialization types this object uses,
 * GeneratedSerializer and PluginGeneratedSerialDescriptor. Without them, references to those types
 * are rejected at compile time.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SearchParamsObjectSerializer : GeneratedSerializer<SearchParamsObject> {
    /**
     * Assigned only on the last line of the init block, after all 73 elements are added. The
     * descriptor receives this serializer in its constructor before the property is set, so
     * element descriptors are obtained through childSerializers rather than through this property.
     */
    override val descriptor: SerialDescriptor
    init {
        // The descriptor's name is this fixed string, not the Kotlin class name. Moving or
        // renaming SearchParamsObject or this file's package leaves the serial name unchanged, and
        // anything that matches on the name keeps matching.
        val serialName = "com.algolia.client.model.search.SearchParamsObject"
        // The element count 73 sizes the descriptor and must equal the number of addElement calls
        // below, indices 0 through 72. The same count decides how many bit masks deserialize
        // needs: 73 bits fill two Ints and nine bits of a third.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(serialName, this, 73)
        // Each addElement takes the next free index, so call order defines the index map: query is
        // 0, similarQuery 1, filters 2, and so on to reRankingApplyFilter at 72. The true argument
        // marks the element optional in the descriptor, which matches deserialize never requiring
        // any element to appear.
        pluginGeneratedSerialDescriptor.addElement("query", true)
        pluginGeneratedSerialDescriptor.addElement("similarQuery", true)
        pluginGeneratedSerialDescriptor.addElement("filters", true)
        // Index 3 is the first element whose serializer comes from
        // SearchParamsObject.lazySerializers. The list is read at the element's own index, here 3,
        // in childSerializers, deserialize and serialize alike.
        pluginGeneratedSerialDescriptor.addElement("facetFilters", true)
        pluginGeneratedSerialDescriptor.addElement("optionalFilters", true)
        pluginGeneratedSerialDescriptor.addElement("numericFilters", true)
        pluginGeneratedSerialDescriptor.addElement("tagFilters", true)
        pluginGeneratedSerialDescriptor.addElement("sumOrFiltersScores", true)
        pluginGeneratedSerialDescriptor.addElement("restrictSearchableAttributes", true)
        pluginGeneratedSerialDescriptor.addElement("facets", true)
        pluginGeneratedSerialDescriptor.addElement("facetingAfterDistinct", true)
        pluginGeneratedSerialDescriptor.addElement("page", true)
        pluginGeneratedSerialDescriptor.addElement("offset", true)
        pluginGeneratedSerialDescriptor.addElement("length", true)
        pluginGeneratedSerialDescriptor.addElement("aroundLatLng", true)
        pluginGeneratedSerialDescriptor.addElement("aroundLatLngViaIP", true)
        // Index 16, aroundRadius, is decoded with lazySerializers[16] into a SerializableValue
        // local. Its presence bit is 1 shl 16 = 65536 in the first mask.
        pluginGeneratedSerialDescriptor.addElement("aroundRadius", true)
        pluginGeneratedSerialDescriptor.addElement("aroundPrecision", true)
        pluginGeneratedSerialDescriptor.addElement("minimumAroundRadius", true)
        pluginGeneratedSerialDescriptor.addElement("insideBoundingBox", true)
        pluginGeneratedSerialDescriptor.addElement("insidePolygon", true)
        pluginGeneratedSerialDescriptor.addElement("naturalLanguages", true)
        pluginGeneratedSerialDescriptor.addElement("ruleContexts", true)
        pluginGeneratedSerialDescriptor.addElement("personalizationImpact", true)
        pluginGeneratedSerialDescriptor.addElement("userToken", true)
        pluginGeneratedSerialDescriptor.addElement("getRankingInfo", true)
        pluginGeneratedSerialDescriptor.addElement("synonyms", true)
        pluginGeneratedSerialDescriptor.addElement("clickAnalytics", true)
        pluginGeneratedSerialDescriptor.addElement("analytics", true)
        pluginGeneratedSerialDescriptor.addElement("analyticsTags", true)
        pluginGeneratedSerialDescriptor.addElement("percentileComputation", true)
        // enableABTest is index 31, the last element tracked by seenFlags0. Its bit is the Int
        // sign bit, so that mask turns negative once this key appears.
        pluginGeneratedSerialDescriptor.addElement("enableABTest", true)
        // attributesToRetrieve at index 32 starts the second mask: its bit is 1 shl (32 - 32) = 1
        // in seenFlags1.
        pluginGeneratedSerialDescriptor.addElement("attributesToRetrieve", true)
        pluginGeneratedSerialDescriptor.addElement("ranking", true)
        pluginGeneratedSerialDescriptor.addElement("relevancyStrictness", true)
        pluginGeneratedSerialDescriptor.addElement("attributesToHighlight", true)
        pluginGeneratedSerialDescriptor.addElement("attributesToSnippet", true)
        pluginGeneratedSerialDescriptor.addElement("highlightPreTag", true)
        pluginGeneratedSerialDescriptor.addElement("highlightPostTag", true)
        pluginGeneratedSerialDescriptor.addElement("snippetEllipsisText", true)
        pluginGeneratedSerialDescriptor.addElement("restrictHighlightAndSnippetArrays", true)
        // hitsPerPage is index 41, so its presence bit is 1 shl (41 - 32) = 512 in seenFlags1. On
        // the wire it is an Int, read and written with Int.serializer().
        pluginGeneratedSerialDescriptor.addElement("hitsPerPage", true)
        // Keys are matched exactly as written here, including the lower-case f in
        // minWordSizefor1Typo and minWordSizefor2Typos on the next line. Changing the spelling
        // changes the key the format reads and writes.
        pluginGeneratedSerialDescriptor.addElement("minWordSizefor1Typo", true)
        pluginGeneratedSerialDescriptor.addElement("minWordSizefor2Typos", true)
        pluginGeneratedSerialDescriptor.addElement("typoTolerance", true)
        pluginGeneratedSerialDescriptor.addElement("allowTyposOnNumericTokens", true)
        pluginGeneratedSerialDescriptor.addElement("disableTypoToleranceOnAttributes", true)
        pluginGeneratedSerialDescriptor.addElement("ignorePlurals", true)
        pluginGeneratedSerialDescriptor.addElement("removeStopWords", true)
        pluginGeneratedSerialDescriptor.addElement("queryLanguages", true)
        pluginGeneratedSerialDescriptor.addElement("decompoundQuery", true)
        pluginGeneratedSerialDescriptor.addElement("enableRules", true)
        pluginGeneratedSerialDescriptor.addElement("enablePersonalization", true)
        pluginGeneratedSerialDescriptor.addElement("queryType", true)
        pluginGeneratedSerialDescriptor.addElement("removeWordsIfNoResults", true)
        pluginGeneratedSerialDescriptor.addElement("mode", true)
        // semanticSearch, index 56, is one of only two non-primitive elements whose serializer is
        // named directly, CustomValueSerializer, instead of being taken from lazySerializers.
        pluginGeneratedSerialDescriptor.addElement("semanticSearch", true)
        pluginGeneratedSerialDescriptor.addElement("advancedSyntax", true)
        pluginGeneratedSerialDescriptor.addElement("optionalWords", true)
        pluginGeneratedSerialDescriptor.addElement("disableExactOnAttributes", true)
        // The key here is exactOnSingleWordQuery, while the Kotlin property and the local in
        // deserialize are named exactOnSingleWord. The key text comes only from this call, so
        // renaming the property does not change the wire name.
        pluginGeneratedSerialDescriptor.addElement("exactOnSingleWordQuery", true)
        pluginGeneratedSerialDescriptor.addElement("alternativesAsExact", true)
        pluginGeneratedSerialDescriptor.addElement("advancedSyntaxFeatures", true)
        // The key distinct, index 63, maps to the property distinctValue. It is the last element
        // tracked by seenFlags1 and, like index 31, sets that mask's sign bit.
        pluginGeneratedSerialDescriptor.addElement("distinct", true)
        // replaceSynonymsInHighlight at index 64 opens the third mask, setting bit 0 (value 1) of
        // seenFlags2.
        pluginGeneratedSerialDescriptor.addElement("replaceSynonymsInHighlight", true)
        pluginGeneratedSerialDescriptor.addElement("minProximity", true)
        pluginGeneratedSerialDescriptor.addElement("responseFields", true)
        pluginGeneratedSerialDescriptor.addElement("maxValuesPerFacet", true)
        pluginGeneratedSerialDescriptor.addElement("sortFacetValuesBy", true)
        pluginGeneratedSerialDescriptor.addElement("attributeCriteriaComputedByMinProximity", true)
        // renderingContent, index 70, is the other element with a directly named serializer,
        // RenderingContentSerializer, used the same way in childSerializers, deserialize and
        // serialize.
        pluginGeneratedSerialDescriptor.addElement("renderingContent", true)
        pluginGeneratedSerialDescriptor.addElement("enableReRanking", true)
        // The last element, index 72. Adding an element means raising the count above, adding a
        // case in deserialize with a bit in seenFlags2, an entry in childSerializers, a block in
        // serialize and a constructor argument, all at the same index.
        pluginGeneratedSerialDescriptor.addElement("reRankingApplyFilter", true)
        // The property is set only after all elements are registered, so the descriptor is
        // complete whenever deserialize or serialize reads it.
        descriptor = pluginGeneratedSerialDescriptor
    }
    /**
     * Returns one serializer per element in index order, 0 to 72, each passed through
     * ContextHelper.nullable. Since this object is handed to the descriptor, the descriptor can
     * derive its element descriptors from this array, so entry i must describe the same type
     * deserialize and serialize use at index i. Primitive elements use String, Boolean or Int
     * serializers. Two use CustomValueSerializer and RenderingContentSerializer. The rest use
     * lazySerializers at their own index.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContextHelper.nullable(String.serializer()),
        ContextHelper.nullable(String.serializer()),
        ContextHelper.nullable(String.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[3].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[4].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[5].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[6].value),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[8].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[9].value),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(String.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[16].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[17].value),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[19].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[20].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[21].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[22].value),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(String.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[29].value),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[32].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[33].value),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[35].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[36].value),
        ContextHelper.nullable(String.serializer()),
        ContextHelper.nullable(String.serializer()),
        ContextHelper.nullable(String.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[44].value),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[46].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[47].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[48].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[49].value),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[53].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[54].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[55].value),
        ContextHelper.nullable(CustomValueSerializer),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[58].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[59].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[60].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[61].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[62].value),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[63].value),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[66].value),
        ContextHelper.nullable(Int.serializer()),
        ContextHelper.nullable(String.serializer()),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(RenderingContentSerializer),
        ContextHelper.nullable(Boolean.serializer()),
        ContextHelper.nullable(SearchParamsObject.lazySerializers[72].value),
    )
    /**
     * Builds a SearchParamsObject from any decoder whose format follows this descriptor. Elements
     * may arrive in any order and any subset. Absent ones stay null with their bit clear, and an
     * index outside 0 to 72 ends decoding with UnknownFieldException.
     */
    public override fun deserialize(decoder: Decoder): SearchParamsObject {
        // Reads the descriptor once into a local that shadows the property, so each decode call
        // below passes the same instance.
        val descriptor: SerialDescriptor = this.descriptor
        // Opens the structure. The matching endStructure after the loop must receive the same
        // descriptor, and no element may be read after it.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present: elements 0-31, 32-63 and 64-72.
        var seenFlags0: Int = 0
        // seenFlags1 takes elements 32 to 63, element i setting 1 shl (i - 32): for example, index
        // 41 sets 512 and index 63 sets Int.MIN_VALUE.
        var seenFlags1: Int = 0
        // seenFlags2 takes elements 64 to 72, so only its low nine bits are used. If all nine
        // appear, it equals 511.
        var seenFlags2: Int = 0
        // Every local starts null, and a null also comes back when the input holds an explicit
        // null. The masks tell the two apart: for {"query":null}, query stays null but bit 1 of
        // seenFlags0 is set, while for {} the bit stays clear.
        var query: String? = null
        var similarQuery: String? = null
        var filters: String? = null
        // Non-primitive locals are typed to the element's model type. The matching case casts the
        // decoded result to that type, because lazySerializers entries are not typed to it here.
        var facetFilters: FacetFilters? = null
        var optionalFilters: OptionalFilters? = null
        var numericFilters: NumericFilters? = null
        var tagFilters: TagFilters? = null
        var sumOrFiltersScores: Boolean? = null
        // List-valued elements are held as List<Any?>?. Their casts below check only that the
        // result is a List or null, since element types are erased at runtime.
        var restrictSearchableAttributes: List<Any?>? = null
        var facets: List<Any?>? = null
        var facetingAfterDistinct: Boolean? = null
        var page: Int? = null
        var offset: Int? = null
        var length: Int? = null
        var aroundLatLng: String? = null
        var aroundLatLngViaIP: Boolean? = null
        // aroundRadius is held as SerializableValue?, the type its cast in case 16 expects from
        // lazySerializers[16].
        var aroundRadius: SerializableValue? = null
        var aroundPrecision: AroundPrecision? = null
        var minimumAroundRadius: Int? = null
        var insideBoundingBox: InsideBoundingBox? = null
        var insidePolygon: List<Any?>? = null
        var naturalLanguages: List<Any?>? = null
        var ruleContexts: List<Any?>? = null
        var personalizationImpact: Int? = null
        var userToken: String? = null
        var getRankingInfo: Boolean? = null
        var synonyms: Boolean? = null
        var clickAnalytics: Boolean? = null
        var analytics: Boolean? = null
        var analyticsTags: List<Any?>? = null
        var percentileComputation: Boolean? = null
        var enableABTest: Boolean? = null
        var attributesToRetrieve: List<Any?>? = null
        var ranking: List<Any?>? = null
        var relevancyStrictness: Int? = null
        var attributesToHighlight: List<Any?>? = null
        var attributesToSnippet: List<Any?>? = null
        var highlightPreTag: String? = null
        var highlightPostTag: String? = null
        var snippetEllipsisText: String? = null
        var restrictHighlightAndSnippetArrays: Boolean? = null
        var hitsPerPage: Int? = null
        var minWordSizefor1Typo: Int? = null
        var minWordSizefor2Typos: Int? = null
        var typoTolerance: TypoTolerance? = null
        var allowTyposOnNumericTokens: Boolean? = null
        var disableTypoToleranceOnAttributes: List<Any?>? = null
        var ignorePlurals: ValueType? = null
        var removeStopWords: StopWords? = null
        var queryLanguages: List<Any?>? = null
        var decompoundQuery: Boolean? = null
        var enableRules: Boolean? = null
        var enablePersonalization: Boolean? = null
        var queryType: QueryType? = null
        var removeWordsIfNoResults: RemoveWordsIfNoResults? = null
        var mode: Mode? = null
        // semanticSearch is typed CustomValue? and is filled by CustomValueSerializer without a
        // cast, because that serializer's type is known here.
        var semanticSearch: CustomValue? = null
        var advancedSyntax: Boolean? = null
        var optionalWords: OptionalWords? = null
        var disableExactOnAttributes: List<Any?>? = null
        // Holds the element whose key is exactOnSingleWordQuery, index 60. Only the index ties
        // this local to the key.
        var exactOnSingleWord: ExactOnSingleWordQuery? = null
        var alternativesAsExact: List<Any?>? = null
        var advancedSyntaxFeatures: List<Any?>? = null
        // Holds the element whose key is distinct, index 63. It is decoded through
        // lazySerializers[63] and cast to ValueKind?.
        var distinctValue: ValueKind? = null
        var replaceSynonymsInHighlight: Boolean? = null
        var minProximity: Int? = null
        var responseFields: List<Any?>? = null
        var maxValuesPerFacet: Int? = null
        var sortFacetValuesBy: String? = null
        var attributeCriteriaComputedByMinProximity: Boolean? = null
        var renderingContent: RenderingContent? = null
        var enableReRanking: Boolean? = null
        // Last of the 73 value locals, in descriptor order, which is also the order the
        // constructor call at the end expects them.
        var reRankingApplyFilter: FilterState? = null
        // The loop runs until the decoder signals the end of the structure. No count of elements
        // is assumed, so input with a few keys or with all 73 reads the same way.
        var reading: Boolean = true
        while (reading) {
            // The decoder reports which descriptor index the next element has, found by its key.
            // Order in the input does not matter: {"page":1,"query":"a"} yields 11 and then 0.
            val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> reading = false
                // Each case reads one element into its local and sets bit i mod 32 of mask i / 32.
                // For index 0 that is bit 0, value 1, of seenFlags0.
                0 -> {
                    // The current value is passed as previousValue. On the first read it is null;
                    // if a key repeats, the decoder receives what the earlier read produced.
                    query = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), query)
                    seenFlags0 = seenFlags0 or 1
                }
                1 -> {
                    similarQuery = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), similarQuery)
                    seenFlags0 = seenFlags0 or 2
                }
                2 -> {
                    filters = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), filters)
                    seenFlags0 = seenFlags0 or 4
                }
                3 -> {
                    // lazySerializers[3] decodes the value, and the cast narrows it to
                    // FacetFilters?. If that entry decoded another type, a ClassCastException
                    // would be thrown here. The presence bit on the next line is 1 shl 3 = 8.
                    facetFilters = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, SearchParamsObject.lazySerializers[3].value, facetFilters) as FacetFilters?
                    seenFlags0 = seenFlags0 or 8
                }
                4 -> {
                    optionalFilters = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, SearchParamsObject.lazySerializers[4].value, optionalFilters) as OptionalFilters?
                    seenFlags0 = seenFlags0 or 16
                }
                5 -> {
                    numericFilters = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, SearchParamsObject.lazySerializers[5].value, numericFilters) as NumericFilters?
                    seenFlags0 = seenFlags0 or 32
                }
                6 -> {
                    tagFilters = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, SearchParamsObject.lazySerializers[6].value, tagFilters) as TagFilters?
                    seenFlags0 = seenFlags0 or 64
                }
                // Boolean elements decode straight into Boolean? with Boolean.serializer() and
                // need no cast. Index 7 sets bit 7, value 128.
                7 -> {
                    sumOrFiltersScores = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), sumOrFiltersScores)
                    seenFlags0 = seenFlags0 or 128
                }
                8 -> {
                    // The cast only checks for a List. A list with unexpected element types passes
                    // here and fails only when those elements are used. Index 8 sets 256.
                    restrictSearchableAttributes = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, SearchParamsObject.lazySerializers[8].value, restrictSearchableAttributes) as List<Any?>?
                    seenFlags0 = seenFlags0 or 256
                }
                9 -> {
                    facets = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, SearchParamsObject.lazySerializers[9].value, facets) as List<Any?>?
                    seenFlags0 = seenFlags0 or 512
                }
                10 -> {
                    facetingAfterDistinct = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), facetingAfterDistinct)
                    seenFlags0 = seenFlags0 or 1024
                }
                // Example: input "page":2 lands here, sets page to 2 and ORs in 2048 (1 shl 11).
                // With "query" also present, seenFlags0 becomes 1 or 2048 = 2049.
                11 -> {
                    page = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), page)
                    seenFlags0 = seenFlags0 or 2048
                }
                12 -> {
                    offset = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), offset)
                    seenFlags0 = seenFlags0 or 4096
                }
                13 -> {
                    length = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), length)
                    seenFlags0 = seenFlags0 or 8192
                }
                14 -> {
                    aroundLatLng = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), aroundLatLng)
                    seenFlags0 = seenFlags0 or 16384
                }
                15 -> {
                    aroundLatLngViaIP = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), aroundLatLngViaIP)
                    seenFlags0 = seenFlags0 or 32768
                }
                16 -> {
                    // Index 16 sets 65536 on the following line. The cast target
                    // SerializableValue? must agree with what lazySerializers[16] produces.
                    aroundRadius = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, SearchParamsObject.lazySerializers[16].value, aroundRadius) as SerializableValue?
                    seenFlags0 = seenFlags0 or 65536
                }
                17 -> {
                    aroundPrecision = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, SearchParamsObject.lazySerializers[17].value, aroundPrecision) as AroundPrecision?
                    seenFlags0 = seenFlags0 or 131072
                }
                18 -> {
                    minimumAroundRadius = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), minimumAroundRadius)
                    seenFlags0 = seenFlags0 or 262144
                }
                19 -> {
                    insideBoundingBox = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, SearchParamsObject.lazySerializers[19].value, insideBoundingBox) as InsideBoundingBox?
                    seenFlags0 = seenFlags0 or 524288
                }
                20 -> {
                    insidePolygon = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, SearchParamsObject.lazySerializers[20].value, insidePolygon) as List<Any?>?
                    seenFlags0 = seenFlags0 or 1048576
                }
                21 -> {
                    naturalLanguages = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, SearchParamsObject.lazySerializers[21].value, naturalLanguages) as List<Any?>?
                    seenFlags0 = seenFlags0 or 2097152
                }
                22 -> {
                    ruleContexts = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, SearchParamsObject.lazySerializers[22].value, ruleContexts) as List<Any?>?
                    seenFlags0 = seenFlags0 or 4194304
                }
                23 -> {
                    personalizationImpact = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, Int.serializer(), personalizationImpact)
                    seenFlags0 = seenFlags0 or 8388608
                }
                // userToken, index 24, sets 1 shl 24 = 16777216.
                24 -> {
                    userToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, String.serializer(), userToken)
                    seenFlags0 = seenFlags0 or 16777216
                }
                25 -> {
                    getRankingInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), getRankingInfo)
                    seenFlags0 = seenFlags0 or 33554432
                }
                26 -> {
                    synonyms = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, Boolean.serializer(), synonyms)
                    seenFlags0 = seenFlags0 or 67108864
                }
                27 -> {
                    clickAnalytics = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, Boolean.serializer(), clickAnalytics)
                    seenFlags0 = seenFlags0 or 134217728
                }
                28 -> {
                    analytics = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, Boolean.serializer(), analytics)
                    seenFlags0 = seenFlags0 or 268435456
                }
                29 -> {
                    analyticsTags = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, SearchParamsObject.lazySerializers[29].value, analyticsTags) as List<Any?>?
                    seenFlags0 = seenFlags0 or 536870912
                }
                30 -> {
                    percentileComputation = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, Boolean.serializer(), percentileComputation)
                    seenFlags0 = seenFlags0 or 1073741824
                }
                31 -> {
                    // Index 31 is the highest bit of the first mask.
                    enableABTest = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, Boolean.serializer(), enableABTest)
                    // Int.MIN_VALUE is 1 shl 31, the sign bit. After this, seenFlags0 is negative,
                    // so masks must be tested bitwise, never by comparing with zero or by sign.
                    seenFlags0 = seenFlags0 or Int.MIN_VALUE
                }
                // The second mask starts here: index 32 maps to bit 0 of seenFlags1, and the bit
                // values restart at 1.
                32 -> {
                    attributesToRetrieve = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, SearchParamsObject.lazySerializers[32].value, attributesToRetrieve) as List<Any?>?
                    seenFlags1 = seenFlags1 or 1
                }
                33 -> {
                    ranking = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, SearchParamsObject.lazySerializers[33].value, ranking) as List<Any?>?
                    seenFlags1 = seenFlags1 or 2
                }
                34 -> {
                    relevancyStrictness = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, Int.serializer(), relevancyStrictness)
                    seenFlags1 = seenFlags1 or 4
                }
                35 -> {
                    attributesToHighlight = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, SearchParamsObject.lazySerializers[35].value, attributesToHighlight) as List<Any?>?
                    seenFlags1 = seenFlags1 or 8
                }
                36 -> {
                    attributesToSnippet = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, SearchParamsObject.lazySerializers[36].value, attributesToSnippet) as List<Any?>?
                    seenFlags1 = seenFlags1 or 16
                }
                37 -> {
                    highlightPreTag = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, String.serializer(), highlightPreTag)
                    seenFlags1 = seenFlags1 or 32
                }
                38 -> {
                    highlightPostTag = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, String.serializer(), highlightPostTag)
                    seenFlags1 = seenFlags1 or 64
                }
                39 -> {
                    snippetEllipsisText = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, String.serializer(), snippetEllipsisText)
                    seenFlags1 = seenFlags1 or 128
                }
                40 -> {
                    restrictHighlightAndSnippetArrays = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, Boolean.serializer(), restrictHighlightAndSnippetArrays)
                    seenFlags1 = seenFlags1 or 256
                }
                41 -> {
                    hitsPerPage = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, Int.serializer(), hitsPerPage)
                    seenFlags1 = seenFlags1 or 512
                }
                42 -> {
                    minWordSizefor1Typo = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, Int.serializer(), minWordSizefor1Typo)
                    seenFlags1 = seenFlags1 or 1024
                }
                43 -> {
                    minWordSizefor2Typos = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, Int.serializer(), minWordSizefor2Typos)
                    seenFlags1 = seenFlags1 or 2048
                }
                // typoTolerance, index 44, is cast to TypoTolerance? and sets 1 shl 12 = 4096 in
                // seenFlags1.
                44 -> {
                    typoTolerance = compositeDecoder.decodeNullableSerializableElement(descriptor, 44, SearchParamsObject.lazySerializers[44].value, typoTolerance) as TypoTolerance?
                    seenFlags1 = seenFlags1 or 4096
                }
                45 -> {
                    allowTyposOnNumericTokens = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, Boolean.serializer(), allowTyposOnNumericTokens)
                    seenFlags1 = seenFlags1 or 8192
                }
                46 -> {
                    disableTypoToleranceOnAttributes = compositeDecoder.decodeNullableSerializableElement(descriptor, 46, SearchParamsObject.lazySerializers[46].value, disableTypoToleranceOnAttributes) as List<Any?>?
                    seenFlags1 = seenFlags1 or 16384
                }
                // The key ignorePlurals decodes into a ValueType? local. Index 47 sets 1 shl 15 =
                // 32768.
                47 -> {
                    ignorePlurals = compositeDecoder.decodeNullableSerializableElement(descriptor, 47, SearchParamsObject.lazySerializers[47].value, ignorePlurals) as ValueType?
                    seenFlags1 = seenFlags1 or 32768
                }
                48 -> {
                    removeStopWords = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, SearchParamsObject.lazySerializers[48].value, removeStopWords) as StopWords?
                    seenFlags1 = seenFlags1 or 65536
                }
                49 -> {
                    queryLanguages = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, SearchParamsObject.lazySerializers[49].value, queryLanguages) as List<Any?>?
                    seenFlags1 = seenFlags1 or 131072
                }
                50 -> {
                    decompoundQuery = compositeDecoder.decodeNullableSerializableElement(descriptor, 50, Boolean.serializer(), decompoundQuery)
                    seenFlags1 = seenFlags1 or 262144
                }
                51 -> {
                    enableRules = compositeDecoder.decodeNullableSerializableElement(descriptor, 51, Boolean.serializer(), enableRules)
                    seenFlags1 = seenFlags1 or 524288
                }
                52 -> {
                    enablePersonalization = compositeDecoder.decodeNullableSerializableElement(descriptor, 52, Boolean.serializer(), enablePersonalization)
                    seenFlags1 = seenFlags1 or 1048576
                }
                53 -> {
                    queryType = compositeDecoder.decodeNullableSerializableElement(descriptor, 53, SearchParamsObject.lazySerializers[53].value, queryType) as QueryType?
                    seenFlags1 = seenFlags1 or 2097152
                }
                54 -> {
                    removeWordsIfNoResults = compositeDecoder.decodeNullableSerializableElement(descriptor, 54, SearchParamsObject.lazySerializers[54].value, removeWordsIfNoResults) as RemoveWordsIfNoResults?
                    seenFlags1 = seenFlags1 or 4194304
                }
                55 -> {
                    mode = compositeDecoder.decodeNullableSerializableElement(descriptor, 55, SearchParamsObject.lazySerializers[55].value, mode) as Mode?
                    seenFlags1 = seenFlags1 or 8388608
                }
                // Index 56 uses CustomValueSerializer, the same object as childSerializers and
                // serialize use at 56, and sets 1 shl 24 = 16777216 in seenFlags1.
                56 -> {
                    semanticSearch = compositeDecoder.decodeNullableSerializableElement(descriptor, 56, CustomValueSerializer, semanticSearch)
                    seenFlags1 = seenFlags1 or 16777216
                }
                57 -> {
                    advancedSyntax = compositeDecoder.decodeNullableSerializableElement(descriptor, 57, Boolean.serializer(), advancedSyntax)
                    seenFlags1 = seenFlags1 or 33554432
                }
                58 -> {
                    optionalWords = compositeDecoder.decodeNullableSerializableElement(descriptor, 58, SearchParamsObject.lazySerializers[58].value, optionalWords) as OptionalWords?
                    seenFlags1 = seenFlags1 or 67108864
                }
                59 -> {
                    disableExactOnAttributes = compositeDecoder.decodeNullableSerializableElement(descriptor, 59, SearchParamsObject.lazySerializers[59].value, disableExactOnAttributes) as List<Any?>?
                    seenFlags1 = seenFlags1 or 134217728
                }
                // The key exactOnSingleWordQuery arrives as index 60, cast to
                // ExactOnSingleWordQuery?, setting 1 shl 28 = 268435456.
                60 -> {
                    exactOnSingleWord = compositeDecoder.decodeNullableSerializableElement(descriptor, 60, SearchParamsObject.lazySerializers[60].value, exactOnSingleWord) as ExactOnSingleWordQuery?
                    seenFlags1 = seenFlags1 or 268435456
                }
                61 -> {
                    alternativesAsExact = compositeDecoder.decodeNullableSerializableElement(descriptor, 61, SearchParamsObject.lazySerializers[61].value, alternativesAsExact) as List<Any?>?
                    seenFlags1 = seenFlags1 or 536870912
                }
                62 -> {
                    advancedSyntaxFeatures = compositeDecoder.decodeNullableSerializableElement(descriptor, 62, SearchParamsObject.lazySerializers[62].value, advancedSyntaxFeatures) as List<Any?>?
                    seenFlags1 = seenFlags1 or 1073741824
                }
                // The key distinct, index 63, fills distinctValue and sets the sign bit of
                // seenFlags1 on the following line.
                63 -> {
                    distinctValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 63, SearchParamsObject.lazySerializers[63].value, distinctValue) as ValueKind?
                    seenFlags1 = seenFlags1 or Int.MIN_VALUE
                }
                // Index 64 begins seenFlags2 at bit 0, so its bit value is 1 again.
                64 -> {
                    replaceSynonymsInHighlight = compositeDecoder.decodeNullableSerializableElement(descriptor, 64, Boolean.serializer(), replaceSynonymsInHighlight)
                    seenFlags2 = seenFlags2 or 1
                }
                65 -> {
                    minProximity = compositeDecoder.decodeNullableSerializableElement(descriptor, 65, Int.serializer(), minProximity)
                    seenFlags2 = seenFlags2 or 2
                }
                66 -> {
                    responseFields = compositeDecoder.decodeNullableSerializableElement(descriptor, 66, SearchParamsObject.lazySerializers[66].value, responseFields) as List<Any?>?
                    seenFlags2 = seenFlags2 or 4
                }
                67 -> {
                    maxValuesPerFacet = compositeDecoder.decodeNullableSerializableElement(descriptor, 67, Int.serializer(), maxValuesPerFacet)
                    seenFlags2 = seenFlags2 or 8
                }
                68 -> {
                    sortFacetValuesBy = compositeDecoder.decodeNullableSerializableElement(descriptor, 68, String.serializer(), sortFacetValuesBy)
                    seenFlags2 = seenFlags2 or 16
                }
                69 -> {
                    attributeCriteriaComputedByMinProximity = compositeDecoder.decodeNullableSerializableElement(descriptor, 69, Boolean.serializer(), attributeCriteriaComputedByMinProximity)
                    seenFlags2 = seenFlags2 or 32
                }
                // Index 70 decodes with RenderingContentSerializer directly, no cast, and sets 1
                // shl 6 = 64 in seenFlags2.
                70 -> {
                    renderingContent = compositeDecoder.decodeNullableSerializableElement(descriptor, 70, RenderingContentSerializer, renderingContent)
                    seenFlags2 = seenFlags2 or 64
                }
                71 -> {
                    enableReRanking = compositeDecoder.decodeNullableSerializableElement(descriptor, 71, Boolean.serializer(), enableReRanking)
                    seenFlags2 = seenFlags2 or 128
                }
                // Last valid index, setting 1 shl 8 = 256. Any index above 72, or a negative one
                // other than -1, falls through to the else branch and throws UnknownFieldException
                // with that index.
                72 -> {
                    reRankingApplyFilter = compositeDecoder.decodeNullableSerializableElement(descriptor, 72, SearchParamsObject.lazySerializers[72].value, reRankingApplyFilter) as FilterState?
                    seenFlags2 = seenFlags2 or 256
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Called only after DECODE_DONE. If an element throws, decoding ends with that exception
        // and this call is skipped.
        compositeDecoder.endStructure(descriptor)
        // Passes the three masks first and then the 73 values in descriptor order. For
        // {"query":"a","page":2,"hitsPerPage":10}, the masks are 2049, 512 and 0.
        return SearchParamsObject(seenFlags0, seenFlags1, seenFlags2, query, similarQuery, filters, facetFilters, optionalFilters, numericFilters, tagFilters, sumOrFiltersScores, restrictSearchableAttributes, facets, facetingAfterDistinct, page, offset, length, aroundLatLng, aroundLatLngViaIP, aroundRadius, aroundPrecision, minimumAroundRadius, insideBoundingBox, insidePolygon, naturalLanguages, ruleContexts, personalizationImpact, userToken, getRankingInfo, synonyms, clickAnalytics, analytics, analyticsTags, percentileComputation, enableABTest, attributesToRetrieve, ranking, relevancyStrictness, attributesToHighlight, attributesToSnippet, highlightPreTag, highlightPostTag, snippetEllipsisText, restrictHighlightAndSnippetArrays, hitsPerPage, minWordSizefor1Typo, minWordSizefor2Typos, typoTolerance, allowTyposOnNumericTokens, disableTypoToleranceOnAttributes, ignorePlurals, removeStopWords, queryLanguages, decompoundQuery, enableRules, enablePersonalization, queryType, removeWordsIfNoResults, mode, semanticSearch, advancedSyntax, optionalWords, disableExactOnAttributes, exactOnSingleWord, alternativesAsExact, advancedSyntaxFeatures, distinctValue, replaceSynonymsInHighlight, minProximity, responseFields, maxValuesPerFacet, sortFacetValuesBy, attributeCriteriaComputedByMinProximity, renderingContent, enableReRanking, reRankingApplyFilter)
    }
    /**
     * Writes every element in index order, 0 to 72, so output keys follow the descriptor order no
     * matter how the object was built. Each element uses the same serializer as deserialize at
     * that index.
     */
    public override fun serialize(encoder: Encoder, value: SearchParamsObject) {
        // Shadows the property with one local reference used for every element call below.
        val descriptor: SerialDescriptor = this.descriptor
        // Opens the structure. The endStructure at the bottom closes it once all 73 checks have
        // run.
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null property is skipped unless shouldEncodeElementDefault asks for defaults to be
        // written, in which case it is written even as null. A non-null value is always written,
        // even when it equals whatever default the model declares.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.query != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.query)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.similarQuery != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.similarQuery)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.filters != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.filters)
        }
        // From index 3 on, non-primitive elements are written with the same lazySerializers entry
        // used to decode them, so a value round-trips through one serializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.facetFilters != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, SearchParamsObject.lazySerializers[3].value, value.facetFilters)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.optionalFilters != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, SearchParamsObject.lazySerializers[4].value, value.optionalFilters)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.numericFilters != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, SearchParamsObject.lazySerializers[5].value, value.numericFilters)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.tagFilters != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, SearchParamsObject.lazySerializers[6].value, value.tagFilters)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.sumOrFiltersScores != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.sumOrFiltersScores)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.restrictSearchableAttributes != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, SearchParamsObject.lazySerializers[8].value, value.restrictSearchableAttributes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.facets != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, SearchParamsObject.lazySerializers[9].value, value.facets)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.facetingAfterDistinct != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.facetingAfterDistinct)
        }
        // Example: with page = 2 and the encoder not asking for defaults, the key page is written
        // with value 2. With page = null it is left out entirely.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.page != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), value.page)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.offset != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.offset)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.length != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.length)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.aroundLatLng != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.aroundLatLng)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.aroundLatLngViaIP != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), value.aroundLatLngViaIP)
        }
        // aroundRadius is written with lazySerializers[16], matching case 16 in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.aroundRadius != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, SearchParamsObject.lazySerializers[16].value, value.aroundRadius)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.aroundPrecision != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 17, SearchParamsObject.lazySerializers[17].value, value.aroundPrecision)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.minimumAroundRadius != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, Int.serializer(), value.minimumAroundRadius)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.insideBoundingBox != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 19, SearchParamsObject.lazySerializers[19].value, value.insideBoundingBox)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.insidePolygon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 20, SearchParamsObject.lazySerializers[20].value, value.insidePolygon)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.naturalLanguages != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 21, SearchParamsObject.lazySerializers[21].value, value.naturalLanguages)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.ruleContexts != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 22, SearchParamsObject.lazySerializers[22].value, value.ruleContexts)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.personalizationImpact != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 23, Int.serializer(), value.personalizationImpact)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.userToken != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 24, String.serializer(), value.userToken)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.getRankingInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), value.getRankingInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || value.synonyms != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 26, Boolean.serializer(), value.synonyms)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || value.clickAnalytics != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 27, Boolean.serializer(), value.clickAnalytics)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || value.analytics != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 28, Boolean.serializer(), value.analytics)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || value.analyticsTags != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 29, SearchParamsObject.lazySerializers[29].value, value.analyticsTags)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || value.percentileComputation != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 30, Boolean.serializer(), value.percentileComputation)
        }
        // Index 31 is handled like every other index here. The mask split into three Ints matters
        // only when decoding.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31) || value.enableABTest != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 31, Boolean.serializer(), value.enableABTest)
        }
        // Serialization does not read any presence masks: whether an element is written depends
        // only on its current value and the encoder's defaults setting.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 32) || value.attributesToRetrieve != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 32, SearchParamsObject.lazySerializers[32].value, value.attributesToRetrieve)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33) || value.ranking != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 33, SearchParamsObject.lazySerializers[33].value, value.ranking)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 34) || value.relevancyStrictness != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 34, Int.serializer(), value.relevancyStrictness)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 35) || value.attributesToHighlight != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 35, SearchParamsObject.lazySerializers[35].value, value.attributesToHighlight)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 36) || value.attributesToSnippet != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 36, SearchParamsObject.lazySerializers[36].value, value.attributesToSnippet)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 37) || value.highlightPreTag != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 37, String.serializer(), value.highlightPreTag)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 38) || value.highlightPostTag != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 38, String.serializer(), value.highlightPostTag)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 39) || value.snippetEllipsisText != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 39, String.serializer(), value.snippetEllipsisText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 40) || value.restrictHighlightAndSnippetArrays != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 40, Boolean.serializer(), value.restrictHighlightAndSnippetArrays)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 41) || value.hitsPerPage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 41, Int.serializer(), value.hitsPerPage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 42) || value.minWordSizefor1Typo != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 42, Int.serializer(), value.minWordSizefor1Typo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 43) || value.minWordSizefor2Typos != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 43, Int.serializer(), value.minWordSizefor2Typos)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 44) || value.typoTolerance != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 44, SearchParamsObject.lazySerializers[44].value, value.typoTolerance)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 45) || value.allowTyposOnNumericTokens != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 45, Boolean.serializer(), value.allowTyposOnNumericTokens)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 46) || value.disableTypoToleranceOnAttributes != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 46, SearchParamsObject.lazySerializers[46].value, value.disableTypoToleranceOnAttributes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 47) || value.ignorePlurals != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 47, SearchParamsObject.lazySerializers[47].value, value.ignorePlurals)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 48) || value.removeStopWords != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 48, SearchParamsObject.lazySerializers[48].value, value.removeStopWords)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 49) || value.queryLanguages != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 49, SearchParamsObject.lazySerializers[49].value, value.queryLanguages)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 50) || value.decompoundQuery != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 50, Boolean.serializer(), value.decompoundQuery)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 51) || value.enableRules != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 51, Boolean.serializer(), value.enableRules)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 52) || value.enablePersonalization != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 52, Boolean.serializer(), value.enablePersonalization)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 53) || value.queryType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 53, SearchParamsObject.lazySerializers[53].value, value.queryType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 54) || value.removeWordsIfNoResults != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 54, SearchParamsObject.lazySerializers[54].value, value.removeWordsIfNoResults)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 55) || value.mode != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 55, SearchParamsObject.lazySerializers[55].value, value.mode)
        }
        // semanticSearch is written with CustomValueSerializer, the object that also decodes it at
        // index 56.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 56) || value.semanticSearch != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 56, CustomValueSerializer, value.semanticSearch)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 57) || value.advancedSyntax != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 57, Boolean.serializer(), value.advancedSyntax)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 58) || value.optionalWords != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 58, SearchParamsObject.lazySerializers[58].value, value.optionalWords)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 59) || value.disableExactOnAttributes != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 59, SearchParamsObject.lazySerializers[59].value, value.disableExactOnAttributes)
        }
        // Property exactOnSingleWord goes out under the key exactOnSingleWordQuery, the name
        // registered at index 60.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 60) || value.exactOnSingleWord != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 60, SearchParamsObject.lazySerializers[60].value, value.exactOnSingleWord)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 61) || value.alternativesAsExact != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 61, SearchParamsObject.lazySerializers[61].value, value.alternativesAsExact)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 62) || value.advancedSyntaxFeatures != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 62, SearchParamsObject.lazySerializers[62].value, value.advancedSyntaxFeatures)
        }
        // Property distinctValue goes out under the key distinct, index 63.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 63) || value.distinctValue != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 63, SearchParamsObject.lazySerializers[63].value, value.distinctValue)
        }
        // Indices 64 to 72 are written the same way as the rest; only decoding splits them into a
        // separate mask.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 64) || value.replaceSynonymsInHighlight != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 64, Boolean.serializer(), value.replaceSynonymsInHighlight)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 65) || value.minProximity != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 65, Int.serializer(), value.minProximity)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 66) || value.responseFields != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 66, SearchParamsObject.lazySerializers[66].value, value.responseFields)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 67) || value.maxValuesPerFacet != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 67, Int.serializer(), value.maxValuesPerFacet)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 68) || value.sortFacetValuesBy != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 68, String.serializer(), value.sortFacetValuesBy)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 69) || value.attributeCriteriaComputedByMinProximity != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 69, Boolean.serializer(), value.attributeCriteriaComputedByMinProximity)
        }
        // renderingContent is written with RenderingContentSerializer, matching deserialize and
        // childSerializers at index 70.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 70) || value.renderingContent != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 70, RenderingContentSerializer, value.renderingContent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 71) || value.enableReRanking != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 71, Boolean.serializer(), value.enableReRanking)
        }
        // Last element, index 72, written with lazySerializers[72], the same entry deserialize
        // uses for reRankingApplyFilter.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 72) || value.reRankingApplyFilter != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 72, SearchParamsObject.lazySerializers[72].value, value.reRankingApplyFilter)
        }
        // Closes the structure. If an element serializer throws earlier, this call is skipped and
        // the exception propagates to the caller.
        compositeEncoder.endStructure(descriptor)
    }
}
