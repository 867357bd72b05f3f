/*
 * Two source languages as constants: JAVA and KOTLIN.
 */
package app.reflect3;

public enum SourceLanguage {
   JAVA,
   KOTLIN
}
