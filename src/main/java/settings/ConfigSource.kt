package settings

/** What the image-query builder is configured by ([graphql.ClientConfig]). */
interface ConfigSource
