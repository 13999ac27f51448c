package savestate

// The cloud-save slot DAO; its queries are run through app.zenvadex.state.SlotDaoImpl.
interface CountedName
