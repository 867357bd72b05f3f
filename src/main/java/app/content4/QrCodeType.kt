package app.content4

/** How a guest pass was shared: its QR code, its copied link or the system's share sheet. */
enum class QrCodeType {
    Code,
    Link,
    Native,
}
