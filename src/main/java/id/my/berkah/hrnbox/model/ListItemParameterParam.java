/*
 * Carries one row returned by ModelIFMCTLR.getListItemParameter. Every field is a String, so ids,
 * numbers and dates reach callers as text in whatever form the result columns give. There are no
 * setters, so callers can only read a row once it is filled. A field stays null when the select
 * has no column for it or returns SQL NULL.
 */
package id.my.berkah.hrnbox.model;

/** One row of a list query; MyBatis fills the fields from the mapper's result columns. */
public class ListItemParameterParam {
	private String recno;
	private String patternid;
	private String position;
	private String itemid;
	private String seqid;
	private String prompt;
	private String randomnumber;
	private String id;
	private String type;
	private String typedesc;
	private String createdate;
	private String createby;
	private String modifieddate;
	private String modifiedby;
	private String expired;
	private String expireddate;
	private String expiredby;
	private String patterndesc;
	private String pattern;

	public String getRecno() { return recno; }
	public String getPatternid() { return patternid; }
	public String getPosition() { return position; }
	public String getItemid() { return itemid; }
	public String getSeqid() { return seqid; }
	public String getPrompt() { return prompt; }
	public String getRandomnumber() { return randomnumber; }
	public String getId() { return id; }
	public String getType() { return type; }
	public String getTypedesc() { return typedesc; }
	public String getCreatedate() { return createdate; }
	public String getCreateby() { return createby; }
	public String getModifieddate() { return modifieddate; }
	public String getModifiedby() { return modifiedby; }
	public String getExpired() { return expired; }
	public String getExpireddate() { return expireddate; }
	public String getExpiredby() { return expiredby; }
	public String getPatterndesc() { return patterndesc; }
	public String getPattern() { return pattern; }
}
