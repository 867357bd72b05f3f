package app.bottomsheet

/** Which body a bottom sheet dialog draws: text with its options, an icon link, or actions. */
enum class BottomSheetBodyType { TextBody, IconLinkBody, ActionBody }
