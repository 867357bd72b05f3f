package faq.repository

/**
 * Modes 0 and 1 map a list through the repository's mapper, mode 2 saves the list,
 * any other mode ignores the error it gets and reads the data store instead.
 */
class FaqMappingFunction(
    val faqRepository: FaqRepository,
    val mode: Int,
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any): Any {
        return when (mode) {
            // Modes 0 and 1 behave the same.
            0 -> faqRepository.dataMapper.mapList(it as List<FaqDataModel>)
            1 -> faqRepository.dataMapper.mapList(it as List<FaqDataModel>)
            2 -> faqRepository.faqDataStore.saveFaqs(it as List<FaqDataModel>)
            else -> {
                // Any non-Throwable input fails this cast with ClassCastException before the store
                // is read.
                it as Throwable
                // The error itself is not used; the stored FAQs are read instead.
                faqRepository.faqDataStore.observeFaqs().t()
            }
        }
    }
}
