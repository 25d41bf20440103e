package id.my.berkah.hrnbox.model;

/** One row of a list query; MyBatis fills the fields from the mapper's result columns. */
public class MrtListHdrParam {
	/**
	 * Rows of listMrtHdr; both fields are set by column name.
	 */
	private String blockid;
	private String blockdefinition;

	public String getBlockid() { return blockid; }
	public String getBlockdefinition() { return blockdefinition; }
}
