/*
 * A named event sink; it keeps the inherited client-log logEvent unchanged.
 */
package app.tracking

interface ConfigNode : BaseConfigNode
