/*
 * Holds one ImageUploader, exposed read-only as service.
 */
package ui

class ServiceHolder(val service: ImageUploader)
