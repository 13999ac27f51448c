package app.tracking

interface ConfigNode
