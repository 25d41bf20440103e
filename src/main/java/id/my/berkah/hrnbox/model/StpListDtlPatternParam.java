/*
 * Carries one row returned by ModelIFMCTLR.getStpListDtlPattern, the paged detail list of the
 * pattern selected by id. Its block values have counterparts among doStpSaveDtlItemPattern's
 * arguments, with position there and positon here. Alongside them are create, modify and expire
 * stamps. With no setters, each String field is read-only to callers and stays null if the select
 * has no column for it.
 */
package id.my.berkah.hrnbox.model;

/** One row of a list query; MyBatis fills the fields from the mapper's result columns. */
public class StpListDtlPatternParam {
	private String dtlid;
	private String id;
	private String blockid;
	private String blockdesc;
	private String samplecode;
	private String lengthdigit;
	private String positon;
	private String blocktype;
	private String blocktypedesc;
	private String fixedpattern;
	private String samplenumber;
	private String positionread;
	private String dateformat;
	private String blockfield;
	private String createby;
	private String createdate;
	private String modifyby;
	private String modifydate;
	private String expiredby;
	private String expireddate;
	private String prefixseqinc;

	public String getDtlid() { return dtlid; }
	public String getId() { return id; }
	public String getBlockid() { return blockid; }
	public String getBlockdesc() { return blockdesc; }
	public String getSamplecode() { return samplecode; }
	public String getLengthdigit() { return lengthdigit; }
	public String getPositon() { return positon; }
	public String getBlocktype() { return blocktype; }
	public String getBlocktypedesc() { return blocktypedesc; }
	public String getFixedpattern() { return fixedpattern; }
	public String getSamplenumber() { return samplenumber; }
	public String getPositionread() { return positionread; }
	public String getDateformat() { return dateformat; }
	public String getBlockfield() { return blockfield; }
	public String getCreateby() { return createby; }
	public String getCreatedate() { return createdate; }
	public String getModifyby() { return modifyby; }
	public String getModifydate() { return modifydate; }
	public String getExpiredby() { return expiredby; }
	public String getExpireddate() { return expireddate; }
	public String getPrefixseqinc() { return prefixseqinc; }
}
