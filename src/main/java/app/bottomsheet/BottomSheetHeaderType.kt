package app.bottomsheet

/** Which header a bottom sheet dialog draws above its body. */
enum class BottomSheetHeaderType { Share, DescriptionWithNavigation, DescriptionWithActions, Empty }
