INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('کشتی پهلوانی', 'http://pictures.example/images/5/koshti.jpg', 'http://pictures.example/thumbs/5/koshti.jpg', 'مسابقه کشتی در زورخانه', 'آرشیو عکس', '', 'تهران', '۱۳۳۰', 5);
INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('جام ملت های آسیا', 'http://pictures.example/images/5/asian_cup.jpg', 'http://pictures.example/thumbs/5/asian_cup.jpg', 'تیم ملی فوتبال با جام', 'آرشیو عکس', 'خبرنگار ورزشی', 'تهران', '۱۳۴۷', 5);
