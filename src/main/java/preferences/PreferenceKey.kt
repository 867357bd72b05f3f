package preferences

/** The key under which [RxPreferences] keeps the value named [name]. */
fun preferenceKey(name: String): String = name
