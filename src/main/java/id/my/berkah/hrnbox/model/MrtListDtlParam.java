/*
 * Carries one row of the listMrtFind select, which both ModelIFMCTLR.getMrtListDtl and
 * getMrtListFind return, so both receive the same shape whatever filters they pass. All sixteen
 * fields are Strings with getters only, so ids and dates arrive as text. Any field without a
 * mapped column stays null.
 */
package id.my.berkah.hrnbox.model;

/** One row of a list query; MyBatis fills the fields from the mapper's result columns. */
public class MrtListDtlParam {
	private String mappingid;
	private String seqid;
	private String seqname;
	private String patternid;
	private String patterndesc;
	private String mappingtype;
	private String mappingrefid;
	private String mappingrefcode;
	private String mappingrefdesc;
	private String mappingcode;
	private String createddate;
	private String createdby;
	private String expireddate;
	private String expiredby;
	private String modifieddate;
	private String modifiedby;

	public String getMappingid() { return mappingid; }
	public String getSeqid() { return seqid; }
	public String getSeqname() { return seqname; }
	public String getPatternid() { return patternid; }
	public String getPatterndesc() { return patterndesc; }
	public String getMappingtype() { return mappingtype; }
	public String getMappingrefid() { return mappingrefid; }
	public String getMappingrefcode() { return mappingrefcode; }
	public String getMappingrefdesc() { return mappingrefdesc; }
	public String getMappingcode() { return mappingcode; }
	public String getCreateddate() { return createddate; }
	public String getCreatedby() { return createdby; }
	public String getExpireddate() { return expireddate; }
	public String getExpiredby() { return expiredby; }
	public String getModifieddate() { return modifieddate; }
	public String getModifiedby() { return modifiedby; }
}
