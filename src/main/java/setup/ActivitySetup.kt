package setup

/** Another name the callers use for edge-to-edge: [edge.EdgeToEdgeHelper]. */
typealias ActivitySetup = edge.EdgeToEdgeHelper
