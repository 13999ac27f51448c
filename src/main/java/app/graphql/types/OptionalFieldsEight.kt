package app.graphql.types

/**
 * The config query's input object: its fields by name, written as they are by the query's variables adapter
 * (which writes any JSON value).
 */
class OptionalFieldsEight(fields: Map<String, Any?>) : Map<String, Any?> by fields
