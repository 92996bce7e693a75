package unnamed

/** One province of the region table, with its cities. */
data class Province(val name: String, val code: String, val cities: List<City>)

/**
 * Each city owns its districts. District is the leaf level, with no children.
 */
data class City(val name: String, val code: String, val districts: List<District>)

data class District(val name: String, val code: String)
