package app.tracking

class ConfigSource : ConfigNode
